package mappings;

import cz.mitalor.feature.discounts.domain.model.ProviderSorting;

/**
 * Lookup from ProviderSorting ordinal to numbers 1 to 5, from RECOMMENDED up to FEATURED. The
 * array length equals values().length, so any ordinal indexes in range. Ordinals not listed here,
 * or whose constant raises NoSuchFieldError, read 0, which matches none of the five numbers.
 */
public abstract class ProviderSortingMapping {
    public static final int[] $SwitchMap$cz$mitalor$feature$discounts$domain$model$ProviderSorting;

    static {
        int[] ordinals = new int[ProviderSorting.values().length];
        try {
            ordinals[ProviderSorting.RECOMMENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderSorting.NEAREST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderSorting.NEWEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderSorting.LAST_CHANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProviderSorting.FEATURED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$mitalor$feature$discounts$domain$model$ProviderSorting = ordinals;
    }
}
