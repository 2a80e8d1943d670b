/*
 * Fixed string resource ids for the never-ask choice, sharing the show-card title with the other
 * generic holders.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic;

import nl.jool.isic.R;

public final class NeverAskViewHolder implements AuthViewHolder {

    @Override
    public int getConfirmationTitle() {
        return R.string.label_settings_dialog_never_ask_confirmation;
    }

    @Override
    public int getDescription() {
        // Returns 0 instead of a resource id, because this choice has no description text.
        return 0;
    }

    @Override
    public int getTitle() {
        return R.string.general_show_isic_card;
    }
}
