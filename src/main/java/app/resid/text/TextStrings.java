/*
 * Holds a single identifier as a public static int for shared use.
 */
package app.resid.text;

/**
 * Resource identifiers.
 */

public abstract class TextStrings {

    public static int textMuted = 2131820749;
}
