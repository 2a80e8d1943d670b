/*
 * Insets built from the two inset constants, passed horizontal, vertical, horizontal, vertical:
 * 24, 12, 24, 12.
 */
package app.theme;

import app.layout.Insets;

public abstract class InsetSizes {
    public static final float horizontalInset = 24;
    public static final float verticalInset = 12;
    public static final Insets insets = new Insets(horizontalInset, verticalInset, horizontalInset, verticalInset);
}
