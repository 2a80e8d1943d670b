/*
 * Implements the discount screen binding. Each setter records its value, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the instance lock and
 * pushes only the changed values into the views. The covered flag hides the use button, drives the
 * nested cover binding and toggles the ticket divider, while the voucher type goes to the voucher
 * code view. The lifecycle owner, invalidation and pending checks are all passed on to the nested
 * cover binding, so the two stay in step.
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

public class FragmentOnlineDiscountUseBindingImpl extends FragmentOnlineDiscountUseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // There are eleven binding slots. Slot 1, the constraint layout, includes view_code_cover,
        // whose binding lands in slot 5, and the id-only views below take slots 6 to 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"view_code_cover"}, new int[]{5}, new int[]{
                R.layout.view_code_cover});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_main, 6);
        viewIds.put(R.id.guideline, 7);
        viewIds.put(R.id.layout_bottom, 8);
        viewIds.put(R.id.link_view, 9);
        viewIds.put(R.id.view_loading, 10);
    }

    /**
     * The dirty bits are 0x2 for covered, 0x4 for voucher type and 0x8 to invalidate everything.
     * Starting at all ones makes the first pass bind every view.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrame;

    public FragmentOnlineDiscountUseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.codeCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCovered(boolean covered) {
        this.mCovered = covered;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock, possibly after several setters have run.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setVoucherType(String voucherType) {
        this.mVoucherType = voucherType;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean covered = this.mCovered;
        final String voucherType = this.mVoucherType;

        // Mask 0xa is the covered bit plus the invalidate bit. For example, after setCovered(true)
        // the flags are 0x2, so hide becomes 8 (View.GONE) and showDivider becomes false, while
        // the 0xc mask below stays zero and the voucher view is left alone.
        long covered1 = dirtyFlags & 0xaL;
        boolean  showDivider = false;
        int hide = 0;
        if ((covered1) != 0) {
            if (covered1 != 0) {
                if (covered) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            showDivider = !covered;
            hide = covered ? 8 : 0;
        }

        long voucherType1 = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xaL) != 0) {
            this.useButton.setVisibility(hide);
            this.codeCover.setCovered(covered);
            this.ticketView.setShowDivider(showDivider);
        }

        if ((voucherType1) != 0) {
            this.voucherCodeView.setVoucherType(voucherType);
        }
        // Runs the nested cover binding's pending work after setCovered was pushed into it above,
        // so it shows the new flag in the same pass.
        executeBindingsOn(this.codeCover);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the nested cover binding does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.codeCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing is enough, because bit 0x8 is in every mask that
            // executeBindings tests.
            this.mDirtyFlags = 8;
        }
        this.codeCover.invalidateAll();
        requestRebind();
    }

    private FragmentOnlineDiscountUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0 is the root frame and slots 1 to 4 are the tagged views. One local field is
        // declared, but onFieldChange never reacts to it.
        super(bindingComponent, root, 1
                , (Button) objects[4]
                , (ConstraintLayout) objects[1]
                , (Guideline) objects[7]
                , (LinearLayout) objects[8]
                , (ViewCodeCoverBinding) objects[5]
                , (RelativeLayout) objects[6]
                , (TextView) objects[9]
                , (TicketView) objects[2]
                , (ProgressBar) objects[10]
                , (VoucherCodeView) objects[3]
        );
        // Clears the tags the layout used to locate the bound views. setRootTag then ties this
        // binding to its root view.
        this.useButton.setTag(null);
        this.rootLayout.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.ticketView.setTag(null);
        this.voucherCodeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a null for the covered value throws on unboxing.
        if (43 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else if (29 == variableId) {
            setCovered(((Boolean) variable).booleanValue());
        }
        else if (42 == variableId) {
            setVoucherType((String) variable);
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
