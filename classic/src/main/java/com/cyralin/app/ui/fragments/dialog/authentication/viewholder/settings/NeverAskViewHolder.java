/*
 * Holds the radio button for the option that never asks for authentication and returns its fixed
 * string ids. Unlike the app-password and device-lock holders it has no description, so
 * getDescription returns 0.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings;

import android.widget.RadioButton;

import nl.jool.isic.R;

public final class NeverAskViewHolder implements SettingsAuthViewHolder {

    private final RadioButton radioButton;

    public NeverAskViewHolder(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public void setChecked(boolean on) {
        // The checked state is kept only by the button itself.
        radioButton.setChecked(on);
    }

    @Override
    public RadioButton getRadioButton() {
        return radioButton;
    }

    @Override
    public int getConfirmationTitle() {
        return R.string.label_settings_dialog_never_ask_confirmation;
    }

    @Override
    public int getDescription() {
        return 0;
    }

    @Override
    public int getTitle() {
        return R.string.label_settings_dialog_never_require_authentication;
    }
}
