/*
 * Binds a toolbar layout rooted at an AppBarLayout, kept in appBarLayout, and finds its toolbar
 * through the R.id.toolbar entry in sViewsWithIds. There are no variables to bind. Construction
 * maps two slots and clears the root's tag. It then attaches the binding to the root and calls
 * invalidateAll to mark it dirty and request a rebind. executeBindings resets the flag, and
 * hasPendingBindings reads it, both under the lock on this.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nl.jool.isic.R;

public class ViewToolbarLightBindingImpl extends ViewToolbarLightBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives the view with id R.id.toolbar slot 1 in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);

    }

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewToolbarLightBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {

        // Allocates two slots, since index 1 is used by sViewsWithIds and index 0 holds the
        // AppBarLayout root.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 2,
                        sIncludes, sViewsWithIds));
    }

    private ViewToolbarLightBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[0],
                (Toolbar) bindings[1]);

        // Clears the root's mapping tag once the reference is captured.
        appBarLayout.setTag(null);

        setRootTag(root);
        // Runs after setup so the scheduled rebind sees the complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag; there are no views to update.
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
            // 1 marks a pending bind until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
