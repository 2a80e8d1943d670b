/*
 * Theme constant for the small icon size, 12, as a float.
 */
package app.theme;

public abstract class IconSizes {
    public static final float iconSmall = 12;
}
