/*
 * Returns fixed string resource ids for the device-lock choice. It differs from the generic
 * app-password holder only in its confirmation title and description; the title id is shared.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic;

import nl.jool.isic.R;

public final class DeviceLockViewHolder implements AuthViewHolder {

    @Override
    public int getConfirmationTitle() {
        return R.string.label_settings_dialog_fingerprint_pin_confirmation;
    }

    @Override
    public int getDescription() {
        return R.string.label_settings_dialog_confirm_fingerprint_pin_to_show_card;
    }

    @Override
    public int getTitle() {
        return R.string.general_show_isic_card;
    }
}
