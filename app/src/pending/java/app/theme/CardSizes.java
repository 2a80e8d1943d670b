/*
 * Card constants: icon size 26, spacing 13, and padding as CornerShapes.rounded(4).
 */
package app.theme;

import app.shape.CornerShape;
import app.shape.CornerShapes;

public abstract class CardSizes {
    public static final float iconSize = 26;
    public static final CornerShape padding = CornerShapes.rounded(4);
    public static final float spacing = 13;
}
