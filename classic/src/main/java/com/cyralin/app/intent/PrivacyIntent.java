/*
 * Explicit intent that opens PrivacyActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.PrivacyActivity;

public class PrivacyIntent extends Intent {
    public PrivacyIntent (Context context) {
        super(context, PrivacyActivity.class);
    }
}
