package com.cyralin.app.presenters;

import android.content.Context;

import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.intent.LogoutIntent;

import nl.jool.isic.R;

/**
 * trigger log out action for the current application
 */

public final class LogoutManager {
    private final Context context;

    LogoutManager(Context context) {
        this.context = context;
    }

    /**
     * Analytics is marked not authenticated before the logout service is started.
     */
    public void logout() {
        // mark the primary dimension as not authenticated
        AnalyticsUtil.updatePrimaryDimension(R.string.analytics_dimension_not_authenticated);

        context.startService(new LogoutIntent(context));
    }
}
