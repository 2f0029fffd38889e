/*
 * Holds string resource identifiers as public static ints; AppSessionWidgetModule passes
 * permissionDeniedMessage and appStartLabel to Context.getString, so those two must name string
 * resources.
 */
package app.resid.core;

/**
 * Resource identifiers.
 */
public abstract class CoreStrings {

    public static int appStartLabel = 2131820751;
    
    public static int sessionLabel = 2131820752;
    
    public static int warningLabel = 2131820753;

    public static int permissionDeniedMessage = 2131820754;

    public static int cancelLabel = 2131820755;
    
    public static int okLabel = 2131820756;

    public static int appTitle = 2131820951;
}
