/*
 * Explicit intent that opens SupportActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.SupportActivity;

public class SupportIntent extends Intent {
    public SupportIntent (Context context) {
        super(context, SupportActivity.class);
    }
}
