/*
 * Switch lookup table over ComponentState, sized to its constant count: ordinal 0 maps to case 1,
 * all other ordinals to 0.
 */
package app.settings;

import widgets.ComponentState;

public abstract class ComponentStateSwitchMap {
    public static final int[] $SwitchMap$widgets$ComponentState;

    static {
        int[] iArr = new int[ComponentState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$widgets$ComponentState = iArr;
    }
}
