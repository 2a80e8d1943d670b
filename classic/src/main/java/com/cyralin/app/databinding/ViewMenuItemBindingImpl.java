/*
 * Binds a layout whose only view is the TextView held in titleView; there are no variables, so
 * nothing is ever written to it. Construction maps the tree into one slot, clears the view's tag,
 * stores the binding on the root and calls invalidateAll. That marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag again, and hasPendingBindings reads it
 * under the same lock.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMenuItemBindingImpl extends ViewMenuItemBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewMenuItemBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {

        // One slot is mapped, and slot 0 is cast to TextView, so the root of the inflated layout
        // has to be that TextView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 1,
                        sIncludes, sViewsWithIds));
    }

    private ViewMenuItemBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);

        // Removes the tag used during mapping now that the view reference is kept.
        titleView.setTag(null);

        setRootTag(root);
        // Called after titleView is assigned, so the rebind it requests runs against a complete
        // object.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Sets the flag to 1 so hasPendingBindings returns true until the next
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted; no value is kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
