package app.theme;

public abstract class ContentSizes {
    /**
     * Equal to InsetSizes.verticalInset (12), but the two are not linked.
     */
    public static final float contentPadding = 12;
}
