/*
 * Ties the app-password option in the security settings to its radio button and its fixed string
 * resource ids. The button is given at construction and kept for the holder's lifetime, so
 * setChecked and getRadioButton always act on that same view.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings;

import android.widget.RadioButton;

import nl.jool.isic.R;

public final class AppPasswordViewHolder implements SettingsAuthViewHolder {

    private final RadioButton radioButton;

    public AppPasswordViewHolder(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public void setChecked(boolean on) {
        // Only changes the button's checked state; the holder keeps no copy of that state.
        radioButton.setChecked(on);
    }

    @Override
    public RadioButton getRadioButton() {
        return radioButton;
    }

    @Override
    public int getConfirmationTitle() {
        return R.string.label_settings_dialog_isic_passcode_confirmation;
    }

    @Override
    public int getDescription() {
        return R.string.label_settings_dialog_allow_change_isic_password;
    }

    @Override
    public int getTitle() {
        return R.string.label_settings_dialog_always_require_isic_passcode;
    }
}
