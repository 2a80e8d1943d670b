/*
 * Implements every DiscountListListener callback as a no-op, so a caller can extend it and
 * override only the events it needs.
 */
package com.cyralin.app.ui.fragments.discountlist;

import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.ui.view.EmptyResultView;

@SuppressWarnings({"EmptyMethod"})
public class DiscountListListenerImpl implements DiscountListFragment.DiscountListListener {
    @Override
    public void onDiscountClicked(int position, Discount discount, boolean showPromo) {

    }

    @Override
    public void onDiscountPressed(int position, Discount discount) {

    }

    @Override
    public void onEmptyViewShown(EmptyResultView emptyView) {

    }

    @Override
    public void onContentShown() {

    }

    @Override
    public void onError(Throwable error) {

    }
}
