/*
 * Lookup tables that turn an enum constant's ordinal into a small case number, for switch
 * statements such as the one in AuthViewModelImpl.selectAuthMethod. Each table is filled once in
 * the static initializer when the class loads. A slot that no constant fills stays 0, which
 * matches no case and so falls to the default branch.
 */
package app.security.auth;

import cz.mitalor.core.common.domain.model.ThemeFlavour;
import cz.mitalor.core.common.domain.model.ThemeMode;
import cz.mitalor.feature.sdk.domain.model.AuthMethod;

// Maps enum ordinals to switch cases.
public abstract class AuthSwitchMaps {
    /**
     * Indexed by AuthMethod ordinal: BIOMETRICS gives 1, APP_PASSWORD gives 2, NONE gives 3, and
     * any other constant gives 0.
     */
    public static final int[] $SwitchMap$cz$mitalor$feature$sdk$domain$model$AuthMethod;
    public static final int[] $SwitchMap$auth$AuthResult;
    public static final int[] $SwitchMap$cz$mitalor$core$common$domain$model$ThemeMode;

    static {
        // The array is sized by the enum's constant count, so every ordinal is a valid index. Each
        // write has its own try, so a constant missing at run time throws NoSuchFieldError, which
        // leaves only that slot at 0 and does not stop class loading.
        int[] iArr = new int[AuthMethod.values().length];
        try {
            iArr[AuthMethod.BIOMETRICS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AuthMethod.APP_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AuthMethod.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$cz$mitalor$feature$sdk$domain$model$AuthMethod = iArr;
        // AuthResult slots are written at fixed indexes 0, 1 and 2 with the values 1, 2 and 3,
        // rather than through ordinal() lookups.
        int[] iArr2 = new int[AuthResult.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            AuthResult authResult = AuthResult.Success;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            AuthResult authResult = AuthResult.Success;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        int[] iArr3 = new int[ThemeFlavour.values().length];
        try {
            iArr3[ThemeFlavour.ISIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[ThemeFlavour.ITIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[ThemeFlavour.IYTC.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$auth$AuthResult = iArr2;
        // ThemeMode table: LIGHT gives 1, DARK gives 2, DEFAULT gives 3.
        int[] iArr4 = new int[ThemeMode.values().length];
        try {
            iArr4[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr4[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr4[ThemeMode.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$cz$mitalor$core$common$domain$model$ThemeMode = iArr4;
    }
}
