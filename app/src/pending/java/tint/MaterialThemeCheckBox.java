/*
 * Check box that can tint its button from theme colours. The setter records the flag and sets or
 * clears the tint. Attaching to a window restores the theme tint when the flag is on. The tint
 * list is built once and cached in materialThemeTintList.
 */
package tint;

import compat.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import utils.AppUtils;

import widget.TintableCheckBox;

public final class MaterialThemeCheckBox extends TintableCheckBox {
    public static final int[][] TINT_STATES;
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    static {
        // The four rows cover every enabled and checked combination, and a negated attribute means
        // that state must be absent. For example, row 1 matches an enabled, unchecked box.
        TINT_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }


    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A button tint already set by other code is kept; only a missing tint is restored.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes the tint list, but the cached materialThemeTintList
            // stays for later reuse.
            CompoundButtonCompat.setButtonTintList(this, (ColorStateList) null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int primarySurfaceColor = AppUtils.resolveAttrColor(2130903303, this);
            int secondarySurfaceColor = AppUtils.resolveAttrColor(2130903322, this);
            int onSurfaceColor = AppUtils.resolveAttrColor(2130903345, this);
            // Colours pair with TINT_STATES rows by index. Enabled-checked blends onSurface at 1.0
            // with the first colour. Enabled-unchecked uses 0.54, and both disabled rows use 0.38,
            // each with the second colour.
            int[] primarySurfaceColors = new int[TINT_STATES.length];
            primarySurfaceColors[0] = AppUtils.compositeColors(onSurfaceColor, 1.0F, primarySurfaceColor);
            primarySurfaceColors[1] = AppUtils.compositeColors(onSurfaceColor, 0.54F, secondarySurfaceColor);
            primarySurfaceColors[2] = AppUtils.compositeColors(onSurfaceColor, 0.38F, secondarySurfaceColor);
            primarySurfaceColors[3] = AppUtils.compositeColors(onSurfaceColor, 0.38F, secondarySurfaceColor);

            materialThemeTintList = new ColorStateList(TINT_STATES, primarySurfaceColors);
        }

        return materialThemeTintList;
    }

}
