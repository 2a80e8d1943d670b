/*
 * Item constants: height 40, spacing 20, and itemPadding as CornerShapes.rounded(4).
 */
package app.theme;

import app.shape.CornerShape;
import app.shape.CornerShapes;

public abstract class ItemSizes {
    public static final float itemHeight = 40;
    public static final CornerShape itemPadding = CornerShapes.rounded(4);
    public static final float itemSpacing = 20;
}
