/*
 * Table indexed by CardType ordinal giving 1, 2 and 3 for ISIC, ITIC and IYTC. Unset ordinals read
 * 0. A constant missing at runtime raises NoSuchFieldError, which is caught so the rest still
 * fill.
 */
package mappings;

import cz.mitalor.feature.discounts.domain.model.CardType;

public abstract class CardTypeMapping {
    public static final int[] $SwitchMap$cz$mitalor$feature$discounts$domain$model$CardType;

    static {
        int[] ordinals = new int[CardType.values().length];
        try {
            ordinals[CardType.ISIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardType.ITIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardType.IYTC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$mitalor$feature$discounts$domain$model$CardType = ordinals;
    }
}
