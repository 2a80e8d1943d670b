/*
 * Binds a layout whose root is a CustomViewPager, kept in viewPager, and which has no variables,
 * so executeBindings has no views to update. Construction maps the tree into one slot and clears
 * the pager's tag. It then registers the binding on the root and calls invalidateAll, which sets
 * the dirty flag and requests a rebind. The only state is that flag, read and written under the
 * lock on this; a bind pass resets it to zero.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CustomViewPager;

public class ViewNewsFeedFragmentBindingImpl extends ViewNewsFeedFragmentBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewNewsFeedFragmentBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {

        // The single mapped slot is cast to CustomViewPager, so the layout root must be that type
        // or construction throws.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 1,
                        sIncludes, sViewsWithIds));
    }

    private ViewNewsFeedFragmentBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0,
                (CustomViewPager) bindings[0]);

        // Drops the tag left on the pager by mapping.
        viewPager.setTag(null);

        setRootTag(root);
        // Kept after setRootTag so the requested rebind finds the binding already attached to its
        // root.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending flag; no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only non-zero value set here, making hasPendingBindings true until a bind
            // pass runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the argument is ignored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
