/*
 * The EventState table has one entry: ordinal 1 gives 1. Every other ordinal stays 0, so
 * IdleStateAction ignores those states.
 */
package app.security.state;

// Maps SecurityState ordinals to switch cases.
public abstract class AuthStateSwitchMap {
    public static final int[] $SwitchMap$security$SecurityState;

    static {
        int[] iArr = new int[EventState.values().length];
        try {
            EventState idle = EventState.Idle;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$security$SecurityState = iArr;
    }
}
