/*
 * Binds a layout whose only view is the TextView held in suggestionText, with no data variables,
 * so a bind pass writes nothing to it. Construction maps one slot and clears the view's tag. It
 * then registers the binding on the root and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings just clears that flag, and hasPendingBindings reports it,
 * both under the lock on this.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSuggestionItemBindingImpl extends ViewSuggestionItemBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewSuggestionItemBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {

        // mapBindings builds a one-slot array whose slot 0 is cast to TextView, so the root of the
        // layout must be that TextView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 1,
                        sIncludes, sViewsWithIds));
    }

    private ViewSuggestionItemBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);

        // Removes the mapping tag from the view after its reference is taken.
        suggestionText.setTag(null);

        setRootTag(root);
        // Placed after the field and root-tag setup so the rebind it schedules sees the finished
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no views to update, the pass only sets the flag back to zero.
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
            // Writes 1 over the field's initial -1; any non-zero value makes hasPendingBindings
            // return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
