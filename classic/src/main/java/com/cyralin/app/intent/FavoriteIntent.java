/*
 * Explicit intent that opens FavoriteActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.FavoriteActivity;

public class FavoriteIntent extends Intent {
    public FavoriteIntent (Context context) {
        super(context, FavoriteActivity.class);
    }
}
