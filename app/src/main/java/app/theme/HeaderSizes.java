/*
 * Theme constant for a header height of 48, as a float.
 */
package app.theme;

public abstract class HeaderSizes {
    public static final float headerHeight = 48;
}
