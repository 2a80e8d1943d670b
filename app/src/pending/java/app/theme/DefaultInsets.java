/*
 * One EdgeInsets built from three rounded corner shapes with arguments 8, 4 and 0.
 */
package app.theme;

import app.shape.CornerShapes;
import app.swipe.EdgeInsets;

public abstract class DefaultInsets {
    public static final EdgeInsets defaultInsets = new EdgeInsets(
            CornerShapes.rounded(8),
            CornerShapes.rounded(4),
            CornerShapes.rounded(0)
    );
}
