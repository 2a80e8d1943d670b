/*
 * Explicit intent that opens SettingsActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.SettingsActivity;

public class SettingsIntent extends Intent {
    public SettingsIntent (Context context) {
        super(context, SettingsActivity.class);
    }
}
