/*
 * Theme constant for a header spacing of 32, as a float.
 */
package app.theme;

public abstract class HeaderSpacing {
    public static final float headerSpacing = 32;
}
