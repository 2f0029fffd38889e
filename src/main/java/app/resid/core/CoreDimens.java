/*
 * Holds one public static int dimension identifier for shared use.
 */
package app.resid.core;

/**
 * Resource identifiers.
 */
public abstract class CoreDimens {

    public static int dimenPrimary = 2131165473;
}
