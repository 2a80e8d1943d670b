package app.theme;

public abstract class ContentSizes {
    /**
     * Equal to InsetSizes.verticalInset (12), but the two are not linked.
     */
    public static final float contentPadding = 12;

    /** A setting row's icons and the space between its parts. */
    public static final float leadingIconSize = 24;
    public static final float trailingIconSize = 24;
    public static final float itemSpacing = 8;
}
