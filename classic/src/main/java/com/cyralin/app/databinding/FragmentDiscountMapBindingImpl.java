/*
 * Binds the discount map screen's card, which has three variables: location, title and discount.
 * Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then recomputes only the views whose inputs
 * changed. The title drives the description text and the separator's visibility, the discount
 * drives the summary and the online or in-store label with its icon, and the location drives the
 * address. Bit 0x8, set by invalidateAll, forces every group to run.
 */
package com.cyralin.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.model.entities.Discount;

import nl.jool.isic.R;

public class FragmentDiscountMapBindingImpl extends FragmentDiscountMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids take slots 6 to 10; slots 1 to 5 hold the views that this binding writes to, which
     * mapBindings finds by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.selected_discount_view, 7);
        sViewsWithIds.put(R.id.discount_direction, 8);
        sViewsWithIds.put(R.id.discount_view, 9);
        sViewsWithIds.put(R.id.discount_item, 10);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDiscountMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 11 is the root plus slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.cyralin.app.ui.view.AutoHideTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cyralin.app.ui.view.AutoHideTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.address.setTag(null);
        this.benefitSummary.setTag(null);
        this.onlineLabel.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so a rebind is already pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the invalidate-all bit, and every group mask in executeBindings (0xa, 0xc, 0x9)
            // includes it, so all views are refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setLocation(BenefitLocation location) {
        // The value is stored before the bit is set, so the pass that the bit triggers reads the
        // new location; 27 is the same id that setVariable routes to this setter.
        this.mLocation = location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(SpannableString title) {
        // Sets bit 0x2, which only the title group's mask 0xa tests; 33 matches the id in
        // setVariable.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setDiscount(Discount discount) {
        // Sets bit 0x4, which only the discount group's mask 0xc tests; 10 matches the id in
        // setVariable.
        this.mDiscount = discount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 location, 0x2 title, 0x4 discount, 0x8 invalidate all
        com.cyralin.app.model.entities.BenefitLocation location = mLocation;
        android.text.SpannableString title = mTitle;
        java.lang.String discountAvailableLabel = null;
        com.cyralin.app.model.entities.Discount discount = mDiscount;
        java.lang.String locationName = null;
        boolean availableOnline = false;
        boolean titleBlank = false;
        int androidViewVisibilityGONEAndroidViewVisibilityVISIBLE = 0;
        java.lang.String discountSummary_true = null;
        android.graphics.drawable.Drawable discountAvailableLabelisOnlineId = null;

        // 0xa is the title bit 0x2 combined with the invalidate bit 0x8. Example: after only
        // setTitle, the flags are 0x2; 0x2 & 0xa is nonzero so this group runs, while 0x2 & 0xc
        // and 0x2 & 0x9 are both 0, so the discount and location groups are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                    // A null or blank title counts as blank, which both hides the separator and
                    // sets the description text to that title.
                    titleBlank = com.cyralin.app.extensions.StringExtsKt.isNullOrBlank(title);
                if((dirtyFlags & 0xaL) != 0) {
                    if(titleBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // the separator is hidden when there is no title
                    androidViewVisibilityGONEAndroidViewVisibilityVISIBLE = titleBlank ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0xc is the discount bit 0x4 combined with the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null discount, availableOnline stays false and the summary stays null, so
                // the label shows the in-store icon and text and the summary text is set to null.
                if (discount != null) {
                    availableOnline = discount.isAvailableOnline();
                    discountSummary_true = discount.getBenefitSummary();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(availableOnline) {
                        dirtyFlags |= 0xa0L;
                    // The icon and text are loaded through the onlineLabel's own context and
                    // resources, so they follow that view's theme and configuration.
                    discountAvailableLabelisOnlineId = AppCompatResources.getDrawable(this.onlineLabel.getContext(), R.drawable.ic_online);
                    discountAvailableLabel = this.onlineLabel.getResources().getString(R.string.label_benefit_tab_online);
                }
                else {
                        dirtyFlags |= 0x50L;
                    discountAvailableLabelisOnlineId = AppCompatResources.getDrawable(this.onlineLabel.getContext(), R.drawable.ic_in_store);
                    discountAvailableLabel = this.onlineLabel.getResources().getString(R.string.label_discount_in_store);
                }
            }
        }
        // 0x9 is the location bit 0x1 combined with the invalidate bit 0x8; the location may be
        // null when it is handed to locationProviderNameOrEmpty.
        if ((dirtyFlags & 0x9L) != 0) {
                    locationName = com.cyralin.app.extensions.BenefitLocationExtsKt.locationProviderNameOrEmpty(location);
        }
        // Views are written only after every value is computed, each under the same mask as its
        // computation, so a view changes only when its own input bit or the invalidate bit is set.
        if ((dirtyFlags & 0xaL) != 0) {
            this.separator.setVisibility(androidViewVisibilityGONEAndroidViewVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, locationName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitSummary, discountSummary_true);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.onlineLabel, discountAvailableLabelisOnlineId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineLabel, discountAvailableLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 27, 33 and 10 match those used in the setters' notifyPropertyChanged calls; a
        // value of the wrong type throws ClassCastException, and an unknown id returns false.
        if (27 == variableId) {
            setLocation((BenefitLocation) variable);
        }
        else if (33 == variableId) {
            setTitle((SpannableString) variable);
        }
        else if (10 == variableId) {
            setDiscount((Discount) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

}
