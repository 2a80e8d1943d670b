/*
 * Explicit intent that opens AboutUsActivity from the given Context, carrying no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.AboutUsActivity;

public class AboutIntent extends Intent {
    public AboutIntent (Context context) {
        super(context, AboutUsActivity.class);
    }
}
