/*
 * Binds the in-store coupon layout, where one boolean, couponUsed, drives three views: the code
 * cover's covered state, a label's visibility and the ticket's divider. The code cover comes from
 * an included layout as a nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all forward to it, and executeBindings runs its pending bindings after applying its own.
 * setCouponUsed sets dirty bit 0x2, and invalidateAll sets bit 0x4.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentInstoreCouponUseBindingImpl extends FragmentInstoreCouponUseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts are sized to the same 11-slot bindings array; view_code_cover is
        // included inside the view at slot 1, and its binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"view_code_cover"}
            , new int[] {4}
            , new int[] {nl.jool.isic.R.layout.view_code_cover});
        // These ids take slots 5 to 10; slots 1 to 3 are views that this binding writes to, found
        // by tag, and slot 4 is the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 5);
        sViewsWithIds.put(R.id.coupon_container, 6);
        sViewsWithIds.put(R.id.voucher_code_view, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.show_card_button, 9);
        sViewsWithIds.put(R.id.view_loading, 10);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView3;

    public FragmentInstoreCouponUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInstoreCouponUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.cyralin.app.databinding.ViewCodeCoverBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.vipulasri.ticketview.TicketView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (com.cyralin.app.ui.view.VoucherCodeView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ticket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so a rebind is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested cover binding is given the same lifecycle owner so that both bindings follow
        // the same lifecycle.
        this.codeCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCouponUsed(boolean CouponUsed) {
        // The value is stored before bit 0x2 is set, so the scheduled pass reads it; 43 is the id
        // that setVariable matches.
        this.mCouponUsed = CouponUsed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a concurrent setCouponUsed set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x2 couponUsed, 0x4 invalidate all
        boolean couponUsed = mCouponUsed;
        boolean showDivider = false;
        boolean couponUsed_true = false;
        int androidViewVisibilityGONEAndroidViewVisibilityVISIBLE = 0;

        // 0x6 is the couponUsed bit 0x2 combined with the invalidate bit 0x4. Example: couponUsed
        // true gives showDivider false, covered true and a GONE label, while false gives a
        // divider, no cover and a visible label.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(couponUsed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                showDivider = !couponUsed;
                couponUsed_true = couponUsed;

                // the label is hidden once the coupon is used
                androidViewVisibilityGONEAndroidViewVisibilityVISIBLE = couponUsed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.codeCover.setCovered(couponUsed_true);
            this.mboundView3.setVisibility(androidViewVisibilityGONEAndroidViewVisibilityVISIBLE);
            this.ticket.setShowDivider(showDivider);
        }
        // This runs outside any mask, so the cover's own pending changes are applied on every
        // pass, even when couponUsed did not change.
        ViewDataBinding.executeBindingsOn(codeCover);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested cover binding also counts as pending for this binding.
        if (codeCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // The nested cover is invalidated too, so a full rebind refreshes it as well as this
        // binding's views.
        codeCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            // The value is unboxed, so a null throws NullPointerException and a non-Boolean throws
            // ClassCastException; any id other than 43 returns false.
            setCouponUsed(((Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

}
