package mappings;

import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption;

/**
 * Lookup from ProviderDisplayOption ordinal to a 1-based number: ALL_OFFERS 1, LIMITED_OFFERS 2,
 * FAVORITES 3. The array is sized from values(), so every ordinal has a slot and unlisted ones
 * read 0. A NoSuchFieldError on one constant is swallowed, so the others are still set.
 */
public abstract class ProviderDisplayOptionMapping {
    public static final int[] $SwitchMap$cz$mitalor$feature$discounts$domain$model$ProviderDisplayOption;

    static {
        int[] ordinals = new int[ProviderDisplayOption.values().length];
        try {
            ordinals[ProviderDisplayOption.ALL_OFFERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderDisplayOption.LIMITED_OFFERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderDisplayOption.FAVORITES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$mitalor$feature$discounts$domain$model$ProviderDisplayOption = ordinals;
    }
}
