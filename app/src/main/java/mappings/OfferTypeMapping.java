/*
 * Maps OfferType ordinals to 1 for ONLINE and 2 for IN_STORE. Other ordinals stay 0, and each
 * entry is guarded so an absent constant only leaves its own slot at 0.
 */
package mappings;

import cz.mitalor.feature.discounts.domain.model.OfferType;

public abstract class OfferTypeMapping {
    public static final int[] $SwitchMap$cz$mitalor$feature$discounts$domain$model$OfferType;

    static {
        int[] ordinals = new int[OfferType.values().length];
        try {
            ordinals[OfferType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OfferType.IN_STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$mitalor$feature$discounts$domain$model$OfferType = ordinals;
    }
}
