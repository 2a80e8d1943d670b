/*
 * Keeps a nullable title and writes it into the one text view. setTitle stores the value, sets bit
 * 0 and asks for a rebind, while invalidateAll sets bit 1. executeBindings then writes the title
 * when either bit is set. The constructor calls invalidateAll, so the first pass writes the title
 * even if setTitle never ran, and in that case the title is null.
 */
package com.cyralin.app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the title string onto the header's only view.
 */
public class ListHeaderBindingImpl extends ListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdIndexes = null;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces the value
     * with 2.
     */
    private long mDirtyFlags = -1L;

    public ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One slot, holding the root text view at index 0, so no id-to-slot map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdIndexes));
    }
    private ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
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
                // Bit 1 is the full rebind and bit 0 is the title. Mask 0x3 below accepts either
                // bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 25 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a title set during this pass is applied on the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;


        // Example: after setTitle alone, dirtyFlags is 1, and 1 & 0x3 is 1, so the text is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a String fails this cast with a ClassCastException. Any other id
        // returns false and changes nothing.
        if (25 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

}
