/*
 * Explicit intent that opens AboutMenuActivity from the given Context, with no extras, action or
 * flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.AboutMenuActivity;

public class AboutMenuIntent extends Intent {
    public AboutMenuIntent (Context context) {
        super(context, AboutMenuActivity.class);
    }
}
