/*
 * Builds, once at class load, an int table indexed by AuthState ordinal and sized to the enum's
 * constant count. Each write sits in its own try that swallows NoSuchFieldError, so one failed
 * entry does not stop the others.
 */
package app.auth;

public abstract class AuthStateOrdinals {
    // Maps AuthState ordinals to the branch numbers used when navigating.
    public static final int[] $SwitchMap$app$auth$AuthState;

    static {
        int[] iArr = new int[AuthState.values().length];
        try {
            AuthState authState = AuthState.Idle;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthState authState = AuthState.Idle;
            iArr[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthState authState = AuthState.Idle;
            iArr[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthState authState = AuthState.Idle;
            iArr[4] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthState authState = AuthState.Idle;
            iArr[5] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthState authState = AuthState.Idle;
            // Ordinal 0 maps to 6, while ordinals 1 to 5 map to themselves; for example, ordinal 3
            // reads back 3.
            iArr[0] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$auth$AuthState = iArr;
    }
}
