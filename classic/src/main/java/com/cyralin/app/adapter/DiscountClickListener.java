/*
 * Row click listener for discounts that also receives favorite icon taps, with the row index, the
 * discount and its current favorite state.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.model.entities.Discount;

public interface DiscountClickListener extends BindingItemClickListener<Discount> {

    void onActionClick(int position, Discount discount, boolean isFavorite);

}
