/*
 * Moves a button with an app bar offset by setting its bottom margin to the margin it had at
 * construction plus the offset.
 */
package com.cyralin.app.ui.view;

import android.view.ViewGroup;
import android.widget.Button;

public class OnAppBarLayoutStateChangedImpl {

    private final Button button;
    private final int baseBottomMargin;

    /**
     * The button must already have MarginLayoutParams, or the cast throws ClassCastException.
     */
    public OnAppBarLayoutStateChangedImpl(Button button) {
        this.button = button;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        baseBottomMargin = params.bottomMargin;
    }

    public void updateBottomMargin(int offset) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // The result is not cumulative: a base of 16 and an offset of -40 give -24, whatever
        // earlier calls set.
        params.bottomMargin = baseBottomMargin + offset;

        button.setLayoutParams(params);
    }
}
