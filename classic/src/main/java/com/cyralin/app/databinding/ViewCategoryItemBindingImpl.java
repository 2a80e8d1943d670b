/*
 * Binds a category item whose root is a switch view and which carries no variables. Construction
 * finds the switch by tag, clears that tag, tags the root with this binding and schedules a pass.
 * The pass does nothing but zero mDirtyFlags, so nothing here changes the switch's state.
 */
package com.cyralin.app.databinding;

import androidx.databinding.ViewDataBinding;

public class ViewCategoryItemBindingImpl extends ViewCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdIndexes = null;

    private long mDirtyFlags = -1L;

    public ViewCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single slot holds the root switch view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdIndexes));
    }
    private ViewCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.TextSwitchView) bindings[0]
            );
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next pass, since no setter exists to set a bit.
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but keeps no value, because there are no variables to bind.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
