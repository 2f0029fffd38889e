/*
 * Holds five identifiers as public static ints, read by field name; the class holds no logic or
 * instance state.
 */
package app.resid.style;

/**
 * Resource identifiers.
 */
public abstract class StyleDrawables {

    public static int iconAppSmall = 2131165423;

    public static int iconAppLarge = 2131165424;

    public static int iconSession = 2131165429;

    public static int iconWarning = 2131165433;

    public static int iconSettings = 2131165438;

}
