/*
 * Binds a coupon row by filling the code label from the used flag and the code, and nests a
 * discount row binding taken from an included layout. setUsed, setCode and setVariable store
 * values and set the one dirty bit. executeBindings then updates the label and rebinds the nested
 * row in the same pass. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * nested row as well.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ViewCouponItemBindingImpl extends ViewCouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The discount row is included under the root at slot 2; the code label takes slot 1 from
        // the id table.
        sIncludes.setIncludes(0, new String[] {"view_discount_item"}, new int[] {2}, new int[] {R.layout.view_discount_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_label, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    public ViewCouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the code label and the included row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.cyralin.app.databinding.ViewDiscountItemBinding) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the nested row too, so a full refresh reaches its views.
        discountItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested row also counts as pending here.
        if (discountItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUsed(boolean used) {
        this.mUsed = used;
        synchronized (this) {
            // Both setters share this one bit, so changing either value rewrites the label.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setCode(String code) {
        this.mCode = code;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // A null or non-Boolean value throws at the cast or the unboxing.
            setUsed(((Boolean) variable).booleanValue());
        }
        else if (61 == variableId) {
            // Any String is accepted, including null, which hides the label unless the coupon is
            // used.
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested row shares it.
        discountItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a setter running during this pass sets
        // the bit again and triggers another pass.
        boolean used = mUsed;
        String code = mCode;
        if (dirtyFlags != 0) {
            // The used flag wins over the code: used=true shows the already-redeemed string
            // whatever the code is, and otherwise the code itself is shown, so code "AB12" shows
            // AB12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, used ? this.codeLabel.getResources().getString(R.string.error_coupon_already_redeemed) : code);
            // Visible when the row is used or the code has text: used=false with code null or ""
            // gives GONE, and used=false with "AB12" gives VISIBLE.
            this.codeLabel.setVisibility(used || (code != null && !code.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        // Runs the nested row's pending bindings on every pass, even when this row's own flags
        // were clear.
        executeBindingsOn(discountItem);
    }

    private long mDirtyFlags = -1L;
}
