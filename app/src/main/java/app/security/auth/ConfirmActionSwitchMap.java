/*
 * Maps ConfirmAction ordinals to case numbers. Ordinal 0 gives 1 and ordinal 1 gives 2. Any
 * further ordinal stays 0, so it falls to a switch's default branch.
 */
package app.security.auth;

// Maps ConfirmAction ordinals to switch cases.
public abstract class ConfirmActionSwitchMap {
    public static final int[] $SwitchMap$auth$ConfirmAction;

    static {
        int[] iArr = new int[ConfirmAction.values().length];
        try {
            ConfirmAction action = ConfirmAction.ConfirmWithBiometrics;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ConfirmAction action = ConfirmAction.ConfirmWithBiometrics;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$auth$ConfirmAction = iArr;
    }
}
