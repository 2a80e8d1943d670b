/*
 * Passes a bound boolean straight to the switch view's setChecked.
 */
package com.cyralin.app.databinding;

import androidx.annotation.NonNull;

import com.cyralin.app.ui.view.TextSwitchView;

public final class TextSwitchViewBindingAdapter {
    public static void setChecked(@NonNull TextSwitchView view, boolean value) {

        view.setChecked(value);
    }
}
