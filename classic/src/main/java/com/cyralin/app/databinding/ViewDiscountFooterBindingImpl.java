/*
 * Shows or hides the footer's progress bar from the loading flag. setLoading, or setVariable with
 * id 13, stores the flag, sets the one dirty bit and asks for a rebind. executeBindings clears the
 * bit and applies the flag to the bar's visibility. The root FrameLayout is left alone; only the
 * bar inside it changes.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ViewDiscountFooterBindingImpl extends ViewDiscountFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the progress bar and slot 0 the root.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    private final android.widget.FrameLayout mboundView0;

    public ViewDiscountFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewDiscountFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass applies the default loading=false and hides the
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // The OR keeps a bit already set by invalidateAll.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A null or non-Boolean value throws at the cast or the unboxing.
            setLoading(((Boolean) variable).booleanValue());
        }
        else {
            // Other ids return false, so the caller can tell the variable is not bound here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Read after the flags are cleared, so a setLoading during this pass sets the bit again
        // and gets its own pass.
        boolean loading = mLoading;
        if (dirtyFlags != 0) {
            // loading=true gives VISIBLE, and false gives GONE, so the bar takes no space.
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
