/*
 * Groups string identifiers as public static ints in two blocks split by a blank line, with no
 * logic or instance state.
 */
package app.resid.layout;

/**
 * Resource identifiers.
 */

public abstract class LayoutStrings {
    /**
     * Names from stringOpen through stringBack repeat those in StyleStrings, but each holds a
     * different value, so swapping the import between the two classes changes which resource a
     * caller loads.
     */
    public static int stringOpen = 2131820952;
    /**
     * Values in this block are not in ascending field order, e.g. stringClose is 2131820968 while
     * the next field, stringStart, is 2131820761, so no field can be derived from its neighbour.
     */
    public static int stringClose = 2131820968;
    public static int stringStart = 2131820761;
    public static int stringStop = 2131820798;
    public static int stringSave = 2131820799;
    public static int stringCancel = 2131820800;
    public static int stringDelete = 2131820801;
    public static int stringEdit = 2131820825;
    public static int stringShare = 2131820826;
    public static int stringReset = 2131820846;
    public static int stringRetry = 2131820848;

    public static int stringError = 2131820889;
    public static int stringEmpty = 2131820898;
    public static int stringLoading = 2131820899;
    public static int stringDone = 2131820900;
    public static int stringNext = 2131820901;
    public static int stringBack = 2131820902;
    public static int layoutRow = 2131820903;
    public static int layoutColumn = 2131820914;
    public static int buttonStart = 2131820915;
    public static int buttonStop = 2131820920;
    public static int textMessage = 2131820921;
    public static int textTitle = 2131820929;
    public static int textSubtitle = 2131820936;
    public static int textTimer = 2131820937;
    public static int textCountdown = 2131820938;
    public static int textStatus = 2131820939;

    public static int viewPrimaryTitle = 2131820940;
}
