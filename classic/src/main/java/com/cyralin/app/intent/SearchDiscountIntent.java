/*
 * Explicit intent that opens SearchDiscountAndLocationActivity from the given Context, carrying no
 * extras or flags.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.ui.SearchDiscountAndLocationActivity;

public class SearchDiscountIntent extends Intent {
    public SearchDiscountIntent (Context context) {
        super(context, SearchDiscountAndLocationActivity.class);
    }
}
