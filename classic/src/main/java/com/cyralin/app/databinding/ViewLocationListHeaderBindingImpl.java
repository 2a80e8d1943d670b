/*
 * Binds a layout whose one view is a TextView, exposed as headerText, and which has no data
 * variables, so a bind pass has nothing to write. The public constructor maps the view tree and
 * hands the mapped view to the private one. The private constructor clears the view's tag,
 * registers the binding on the root and calls invalidateAll. That sets the dirty flag and requests
 * a rebind; executeBindings then only clears the flag, and hasPendingBindings reports whether that
 * has happened yet.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewLocationListHeaderBindingImpl extends ViewLocationListHeaderBinding {

    // Data binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewLocationListHeaderBindingImpl(DataBindingComponent bindingComponent,
                                             View root) {

        // mapBindings fills a one-slot array from the view tree, and the private constructor casts
        // slot 0 to TextView, so the layout's root view must be a TextView or the cast throws.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 1,
                        sIncludes, sViewsWithIds));
    }

    private ViewLocationListHeaderBindingImpl(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);

        // Clears the binding tag that mapping relied on, once the view has been captured.
        headerText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after the header view field is set, so the first scheduled bind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flag under the same lock that invalidateAll
        // writes under.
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
        // Overwrites the field's initial -1 with 1, which is the only non-zero value any method
        // here writes; zero means no bind is pending.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
