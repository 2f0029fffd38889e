/*
 * Holds seventeen string identifiers as public static ints whose names match the first seventeen
 * fields of LayoutStrings.
 */
package app.resid.style;

/**
 * Resource identifiers.
 */
public abstract class StyleStrings {
    /**
     * Same-named fields in LayoutStrings carry other values, so which class is imported decides
     * the resource a caller gets.
     */
    public static int stringOpen = 2131820803;
    public static int stringClose = 2131820804;
    public static int stringStart = 2131820805;
    public static int stringStop = 2131820806;
    public static int stringSave = 2131820807;
    public static int stringCancel = 2131820808;
    public static int stringDelete = 2131820809;
    public static int stringEdit = 2131820810;
    /**
     * Values step by one from field to field except here, where 2131820811 is skipped after
     * stringEdit.
     */
    public static int stringShare = 2131820812;
    public static int stringReset = 2131820813;
    public static int stringRetry = 2131820814;

    public static int stringError = 2131820815;
    public static int stringEmpty = 2131820816;
    public static int stringLoading = 2131820817;
    public static int stringDone = 2131820818;
    public static int stringNext = 2131820819;
    public static int stringBack = 2131820820;
}
