/*
 * Explicit intent that starts CardActivity from the given Context, with no extras.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.CardActivity;

public class CardIntent extends Intent {
    public CardIntent (Context context) {
        super(context, CardActivity.class);
    }
}
