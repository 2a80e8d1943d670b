/*
 * Explicit intent for LogoutService, so it starts a service rather than an activity.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.services.LogoutService;

public final class LogoutIntent extends Intent {
    public LogoutIntent (Context context) {
        super(context, LogoutService.class);
    }
}
