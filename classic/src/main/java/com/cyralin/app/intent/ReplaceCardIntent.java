/*
 * Opens ReplaceCardActivity with the current card number as a string extra; getCurrentCardNumber
 * reads it back from a wrapped intent and returns null if it is missing.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.ReplaceCardActivity;

public class ReplaceCardIntent extends Intent {
    public ReplaceCardIntent (Context context, String currentCardNumber) {
        super(context, ReplaceCardActivity.class);

        putExtra("EXTRA_CURRENT_CARD_NUMBER", currentCardNumber);
    }

    public String getCurrentCardNumber () {
        return getStringExtra("EXTRA_CURRENT_CARD_NUMBER");
    }

    public ReplaceCardIntent (Intent intent) {
        super(intent);
    }
}
