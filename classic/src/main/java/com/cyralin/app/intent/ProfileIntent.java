/*
 * Explicit intent that opens ProfileActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.ProfileActivity;

public class ProfileIntent extends Intent {
    public ProfileIntent (Context context) {
        super(context, ProfileActivity.class);
    }
}
