/*
 * Stroke, divider and focus widths plus icon padding, as float theme constants.
 */
package app.theme;

public abstract class StrokeSizes {
    public static final float strokeWidth = 26;
    public static final float dividerWidth = 1;
    public static final float iconPadding = 8;
    public static final float focusWidth = 5;
}
