/*
 * Holds a single string identifier as a public static int.
 */
package app.resid.extra;

/**
 * Resource identifiers.
 */
public abstract class ExtraStrings {

    public static int extraLabel = 2131820988;
}
