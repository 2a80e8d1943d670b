/*
 * Fills a country list item from one Country: its name, an offers line built from its count and a
 * plural resource, and a choice between showing the offers line or the difference view, based on
 * its difference. setCountry sets bit 0 and invalidateAll sets bit 1. Both fall in the single 0x3
 * mask, so every pass rewrites all the bound views. The bits are taken and cleared under the
 * instance lock before any view is written.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ListItemCouponCountryBindingImpl extends ListItemCouponCountryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * layout_main is found by id rather than by binding tag and goes in slot 4, which the super
     * call casts to the layoutMain field.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.layout_main, 4);
    }
    /**
     * The root card from slot 0, kept so that its tag can be cleared.
     */
    private final androidx.cardview.widget.CardView rootCard;
    // shown only when the country has a positive difference
    private final android.widget.TextView differenceView;

    private long mDirtyFlags = -1L;

    public ListItemCouponCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There are 5 slots: the card, name, offers and difference views found by tag in slots 0
        // to 3, and layoutMain found by id in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }
    private ListItemCouponCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.differenceView = (android.widget.TextView) bindings[3];
        this.differenceView.setTag(null);
        this.nameView.setTag(null);
        this.offersView.setTag(null);
        setRootTag(root);
        // Sets bit 1 over the all-ones starting value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCountry(@Nullable com.cyralin.app.model.entities.Country country) {
        this.country = country;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Id 9 matches the case setVariable routes to setCountry.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen in one locked step, so a setCountry call during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyralin.app.model.entities.Country country = this.country;
        java.lang.String countryName = null;
        int countryDifference = 0;
        int countryCount = 0;
        java.lang.String offersText = null;
        java.lang.String offersQuantityString = null;
        boolean countryDifferenceGt0 = false;
        int differenceViewVisibility = 0;
        int offersViewVisibility = 0;

        // A null country leaves the difference and count at 0 and the name null. The offers view
        // then shows 0 followed by the plural chosen for 0, the difference view is GONE and the
        // name is cleared. With a difference of 2 and a count of 5, the difference view shows and
        // the offers view is GONE, though its text is still set from 5.
        if ((dirtyFlags & 0x3L) != 0) {

                if (country != null) {
                    // read country.getDifference()
                    countryDifference = country.getDifference();
                    // read country.getName()
                    countryName = country.getName();
                    // read country.getCount()
                    countryCount = country.getCount();
                }


                // read country.getDifference() > 0
                countryDifferenceGt0 = countryDifference > 0;

                // read the "label_coupon_offers" plural for country.getCount()
                offersQuantityString = offersView.getResources().getQuantityString(R.plurals.label_coupon_offers, countryCount);

                if((dirtyFlags & 0x3L) != 0) {
                    if(countryDifferenceGt0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read country.getDifference() > 0 ? View.GONE : View.VISIBLE
                offersViewVisibility = ((countryDifferenceGt0) ? (View.GONE) : (View.VISIBLE));
                // read country.getDifference() > 0 ? View.VISIBLE : View.GONE
                differenceViewVisibility = ((countryDifferenceGt0) ? (View.VISIBLE) : (View.GONE));
                // read String.format("%d %s", countryCount, plural)
                offersText = String.format("%d %s", Integer.valueOf(countryCount), offersQuantityString);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.differenceView.setVisibility(differenceViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, countryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offersView, offersText);
            this.offersView.setVisibility(offersViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a Country throws on the cast.
        if (9 == variableId) {
            setCountry((com.cyralin.app.model.entities.Country) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
