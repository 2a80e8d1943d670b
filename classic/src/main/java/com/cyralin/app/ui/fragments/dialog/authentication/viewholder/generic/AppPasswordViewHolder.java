/*
 * Returns fixed string resource ids for the app-password choice when the card is shown. Its title
 * id is the same one the other generic holders return.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic;

import nl.jool.isic.R;

public final class AppPasswordViewHolder implements AuthViewHolder {

    @Override
    public int getConfirmationTitle() {
        return R.string.label_settings_dialog_isic_passcode_confirmation;
    }

    @Override
    public int getDescription() {
        return R.string.label_settings_dialog_confirm_isic_password_to_show_card;
    }

    @Override
    public int getTitle() {
        return R.string.general_show_isic_card;
    }
}
