/*
 * Holds fourteen string identifiers as public static ints in one abstract class; since none is
 * final, each is read from the field at run time.
 */
package app.resid.ui;

/**
 * Resource identifiers.
 */

public abstract class UiStrings {
    public static int toolbarTitle = 2131820722;
    public static int menuItemSettings = 2131820727;
    public static int menuItemHelp = 2131820728;
    public static int dialogTitle = 2131820729;
    public static int dialogMessage = 2131820730;
    public static int dialogPositive = 2131820731;
    public static int dialogNegative = 2131820732;
    public static int listEmpty = 2131820733;
    public static int listItemTitle = 2131820734;
    public static int listItemSubtitle = 2131820735;
    public static int switchLabel = 2131820736;
    public static int sliderLabel = 2131820737;
    public static int progressLabel = 2131820738;
    /**
     * tooltipText jumps from 2131820738 to 2131820742, so the values are not one contiguous run.
     */
    public static int tooltipText = 2131820742;
}
