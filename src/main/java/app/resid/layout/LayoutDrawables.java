/*
 * Groups eleven identifiers as public static ints under one abstract class with no instance
 * members. Because the fields are not final, readers fetch the current value at run time rather
 * than a compiled-in constant.
 */
package app.resid.layout;

/**
 * Resource identifiers.
 */

public abstract class LayoutDrawables
{
    public static int iconSmall = 2131165445;

    public static int iconLarge = 2131165486;

    public static int symbolStar = 2131165488;

    public static int symbolCircle = 2131165496;

    public static int symbolCheck = 2131165497;

    public static int marginSmall = 2131165498;

    public static int paddingSmall = 2131165507;

    public static int paddingMedium = 2131165508;

    public static int paddingLarge = 2131165510;

    public static int widgetWidth = 2131165516;

    public static int widgetHeight = 2131165532;
}
