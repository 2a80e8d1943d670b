/*
 * Explicit intent that opens TermsActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.TermsActivity;

public class TermsIntent extends Intent {
    public TermsIntent (Context context) {
        super(context, TermsActivity.class);
    }
}
