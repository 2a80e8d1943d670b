/*
 * Binds a toolbar layout whose root AppBarLayout is kept in appBarLayout. It finds the toolbar by
 * its R.id.toolbar id while mapping the view tree. There are no variables, so executeBindings only
 * clears the dirty flag. Construction maps two slots, clears the root's tag, registers the binding
 * on the root and calls invalidateAll, which sets the flag and requests a rebind. The flag is the
 * only state and is guarded by the lock on this.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nl.jool.isic.R;

public class ViewToolbarDarkBindingImpl extends ViewToolbarDarkBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the view with id R.id.toolbar to slot 1, so mapBindings can place it in the array by id
     * as well as by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);

    }

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewToolbarDarkBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {

        // Two slots: slot 0 is cast to AppBarLayout and slot 1 to Toolbar, matching the index set
        // in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 2,
                        sIncludes, sViewsWithIds));
    }

    private ViewToolbarDarkBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[0],
                (Toolbar) bindings[1]);

        // Only the root's tag is cleared; the toolbar is located through its id rather than a tag.
        appBarLayout.setTag(null);

        setRootTag(root);
        // Called after setRootTag(root) and field setup, leaving the flags at 1 until h() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the pending flag.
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
            // Sets the single non-zero value used here; hasPendingBindings returns true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id as set and discards the argument.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
