package app.theme;

public abstract class AvatarSizes {
    /**
     * Independent values: small 68, medium 56, large 75; none is derived from another.
     */
    public static final float avatarSmall = 68;
    public static final float avatarMedium = 56;
    public static final float avatarLarge = 75;
    /** A provider's logo over its picture. */
    public static final float logo = 56;
}
