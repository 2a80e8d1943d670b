/*
 * Settings holder with no button and no text: each id getter returns 0 and setChecked does
 * nothing.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings;

import android.view.View;

public class EmptyViewHolder implements SettingsAuthViewHolder {

    @Override
    public int getConfirmationTitle() {
        return 0;
    }

    @Override
    public void setChecked(boolean on) {
        //NOP
    }

    @Override
    public int getDescription() {
        return 0;
    }

    @Override
    public int getTitle() {
        return 0;
    }

    @Override
    public View getRadioButton() {
        // Returns null, so callers must check before using the view.
        return null;
    }
}
