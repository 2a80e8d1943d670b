/*
 * Builds a table indexed by ThemeFlavour ordinal that holds ISIC at 1, ITIC at 2 and IYTC at 3.
 * Any other flavour's slot stays 0, which matches no case. A constant missing at run time raises
 * NoSuchFieldError, which is caught, so only that slot stays 0.
 */
package app.home;

import cz.mitalor.core.common.domain.model.ThemeFlavour;

// Ordinal lookup table used by switches over ThemeFlavour.
public abstract class ThemeFlavourMapping {
    public static final int[] $SwitchMap$cz$mitalor$core$common$domain$model$ThemeFlavour;

    static {
        int[] mapping = new int[ThemeFlavour.values().length];
        try {
            mapping[ThemeFlavour.ISIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeFlavour.ITIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeFlavour.IYTC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$mitalor$core$common$domain$model$ThemeFlavour = mapping;
    }
}
