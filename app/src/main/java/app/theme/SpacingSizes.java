/*
 * Two spacing constants; spacingTiny, 12, is larger than spacingXs, 6.
 */
package app.theme;

public abstract class SpacingSizes {
    public static final float spacingTiny = 12;
    public static final float spacingXs = 6;
}
