/*
 * Opens DiscountFeedbackActivity with a Benefit and an address string as extras. Wrapping a
 * received intent with the Intent constructor lets the two getters read them back.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.ui.DiscountFeedbackActivity;

public class DiscountFeedbackIntent extends Intent {
    public DiscountFeedbackIntent (Context context, Benefit benefit, String address) {
        super(context, DiscountFeedbackActivity.class);

        putExtra("EXTRA_BENEFIT", benefit);
        putExtra("EXTRA_ADDRESS", address);
    }

    /**
     * Returns null when the address extra is missing or was stored as null.
     */
    public String getAddress () {
        return getStringExtra("EXTRA_ADDRESS");
    }

    public Benefit getBenefit () {
        return getParcelableExtra("EXTRA_BENEFIT");
    }

    public DiscountFeedbackIntent (Intent intent) {
        super(intent);
    }
}
