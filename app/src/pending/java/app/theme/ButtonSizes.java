/*
 * Button height is 24; minWidth takes whatever value Spacing.medium holds.
 */
package app.theme;

public abstract class ButtonSizes {
    public static final float height = 24;
    public static final float minWidth = Spacing.medium;
}
