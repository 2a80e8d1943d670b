/*
 * Binds the host screen layout, whose only mapped view is the root constraint layout, and holds a
 * host activity variable. The host arrives through setVariable or setHost and is only stored.
 * executeBindings never reads it, so setting it raises no dirty flag and schedules no rebind.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHostBindingImpl extends ActivityHostBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings fills a single slot with the root.
        sViewsWithIds = null;
    }

    public ActivityHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHost(com.cyralin.app.ui.HostActivity host) {
        this.mHost = host;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 43 is the only one this binding accepts. Any other id returns false, so the
        // caller learns that this binding has no such variable.
        if (43 == variableId) {
            setHost((com.cyralin.app.ui.HostActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
