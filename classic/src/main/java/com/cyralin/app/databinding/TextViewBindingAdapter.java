/*
 * Sets a text view's text from a string resource id.
 */
package com.cyralin.app.databinding;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class TextViewBindingAdapter {
    public static void setTextResource(@NonNull TextView view, @StringRes int value) {
        Resources res = view.getResources();

        // An id of 0 or less gives empty text instead of a getString lookup that would fail.
        view.setText(value > 0 ? res.getString(value) : "");
    }
}
