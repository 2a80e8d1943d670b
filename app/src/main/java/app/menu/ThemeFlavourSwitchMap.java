/*
 * Maps each ThemeFlavour ordinal to a case number for switch statements. ITIC gives 1, IYTC gives
 * 2, and any other constant stays 0. A constant that is missing at run time is skipped by catching
 * NoSuchFieldError.
 */
package app.menu;

import cz.mitalor.core.common.domain.model.ThemeFlavour;

public abstract class ThemeFlavourSwitchMap {
    public static final int[] $SwitchMap$cz$mitalor$core$common$domain$model$ThemeFlavour;

    static {
        int[] mapping = new int[ThemeFlavour.values().length];
        try {
            mapping[ThemeFlavour.ITIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ThemeFlavour.IYTC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$cz$mitalor$core$common$domain$model$ThemeFlavour = mapping;
    }
}
