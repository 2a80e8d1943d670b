/*
 * Explicit intent aimed at CategoriesCacheService, so it is used to start or bind a service, not
 * an activity; it carries no extras.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.services.CategoriesCacheService;

public final class CategoriesCacheIntent extends Intent {
    public CategoriesCacheIntent (Context context) {
        super(context, CategoriesCacheService.class);
    }
}
