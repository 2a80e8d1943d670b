/*
 * Explicit intent that opens FilterActivity from the given Context, with no extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.FilterActivity;

public class FilterIntent extends Intent {
    public FilterIntent (Context context) {
        super(context, FilterActivity.class);
    }
}
