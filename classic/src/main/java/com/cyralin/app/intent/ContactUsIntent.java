/*
 * Explicit intent that opens ContactUsActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.ContactUsActivity;

public class ContactUsIntent extends Intent {
    public ContactUsIntent (Context context) {
        super(context, ContactUsActivity.class);
    }
}
