/*
 * Adds control of a selectable option's view to the text ids of AuthViewHolder.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings;

import android.view.View;

import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.AuthViewHolder;

public interface SettingsAuthViewHolder extends AuthViewHolder {

    void setChecked(boolean on);

    /**
     * Declared as View; implementations narrow it to RadioButton or, in EmptyViewHolder, return
     * null.
     */
    View getRadioButton();
}
