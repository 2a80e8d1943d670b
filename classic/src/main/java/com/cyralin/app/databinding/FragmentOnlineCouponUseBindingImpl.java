/*
 * Binds the online coupon layout and its included code-cover layout from one codeVisible flag. The
 * constructor maps eleven slots, includes the cover layout at slot 3 under the container in slot
 * 1, and forces a first bind. The setter stores the flag, sets bit 0x2 and requests a rebind.
 * executeBindings applies the flag under mask 0x6 and then runs the cover binding's own pass.
 * Lifecycle owner, invalidation and pending-state checks are all forwarded to the cover binding as
 * well.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyralin.app.ui.view.VoucherCodeView;
import com.vipulasri.ticketview.TicketView;

import nl.jool.isic.R;

public class FragmentOnlineCouponUseBindingImpl extends FragmentOnlineCouponUseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven matches the slot count given to mapBindings. The cover layout is included inside
        // slot 1 and its binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"view_code_cover"}, new int[]{3}, new int[]{R.layout.view_code_cover});
        viewsWithIds = new SparseIntArray();
        // Slots 4 to 10 are found by id; slots 0 to 2 are mapped without entries.
        viewsWithIds.put(R.id.layout_main, 4);
        viewsWithIds.put(R.id.voucher_code_view, 5);
        viewsWithIds.put(R.id.guideline, 6);
        viewsWithIds.put(R.id.clipboard_btn, 7);
        viewsWithIds.put(R.id.layout_bottom, 8);
        viewsWithIds.put(R.id.link_view, 9);
        viewsWithIds.put(R.id.view_loading, 10);
    }

    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public FragmentOnlineCouponUseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private FragmentOnlineCouponUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 7, 1, 6, 8, 3, 4, 9, 2, 10 and 5 in its parameter
        // order, and declares one local field.
        super(bindingComponent, root, 1, (Button) bindings[7], (ConstraintLayout) bindings[1], (Guideline) bindings[6], (LinearLayout) bindings[8], (ViewCodeCoverBinding) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[9], (TicketView) bindings[2], (ProgressBar) bindings[10], (VoucherCodeView) bindings[5]);
        // Clears the tags on the three views that were mapped without an id entry.
        this.layoutMain.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        this.viewCodeCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cover binding also counts, so callers see true until both bindings
        // are up to date.
        if (viewCodeCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit. The cover binding is invalidated too, so a full
            // rebind refreshes both layouts.
            dirtyFlags = 0x4L;
        }
        this.viewCodeCover.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCodeVisible(boolean codeVisible) {
        this.mCodeVisible = codeVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 29 is the same id that setVariable routes here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean invisibleIfCodeVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags under the lock makes a setCodeVisible call made during
            // the pass trigger another one.
            this.dirtyFlags = 0;
        }
        boolean codeVisible = this.mCodeVisible;
        // Mask 0x6 covers the codeVisible bit 0x2 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            invisibleIfCodeVisible = !(codeVisible);
        } else {
            invisibleIfCodeVisible = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: codeVisible true passes true to setCovered and false to setShowDivider;
            // false passes the opposite values.
            this.viewCodeCover.setCovered(codeVisible);
            this.ticketView.setShowDivider(invisibleIfCodeVisible);
        }
        // the included cover layout binds its own views
        ViewDataBinding.executeBindingsOn(viewCodeCover);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            // Unboxing a null or casting a non-Boolean throws. Any id other than 29 returns false
            // and changes nothing.
            setCodeVisible(((Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change reported for the one declared local field triggers a rebind.
        return false;
    }

}
