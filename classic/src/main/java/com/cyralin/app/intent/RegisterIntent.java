/*
 * Explicit intent that opens RegisterActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.RegisterActivity;

public class RegisterIntent extends Intent {
    public RegisterIntent (Context context) {
        super(context, RegisterActivity.class);
    }
}
