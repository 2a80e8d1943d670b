/*
 * Starts DiscountListActivity with a list of Discount objects as a parcelable array list extra,
 * which getDiscounts reads back.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.ui.DiscountListActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountListIntent extends Intent {
    public DiscountListIntent (Context context, List<Discount> discounts) {
        super(context, DiscountListActivity.class);
        // The raw cast needs the caller to pass an actual ArrayList; any other List type fails
        // here with a ClassCastException.
        putParcelableArrayListExtra("discounts", (ArrayList) discounts);
    }

    public List<Discount> getDiscounts () {
        return getParcelableArrayListExtra("discounts");
    }

    public DiscountListIntent (Intent intent) {
        super(intent);
    }
}
