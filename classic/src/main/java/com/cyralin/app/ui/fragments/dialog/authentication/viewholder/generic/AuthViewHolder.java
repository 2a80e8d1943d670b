/*
 * Each method returns a string resource id, or 0 where an implementation has no text.
 */
package com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic;

public interface AuthViewHolder {

    int getConfirmationTitle();

    int getDescription();

    int getTitle();

}
