/*
 * Binds a coordinator-layout root that includes a light toolbar and holds a fragment container.
 * The constructor maps three slots: the root in 0, the toolbar binding in 1 and the container in
 * 2. Invalidation, pending checks, lifecycle owner changes and binding execution all pass on to
 * the toolbar binding after acting on this one. Variable id 43 is the only variable accepted.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.jool.isic.R;

public class ActivityDiscountFeedbackBindingImpl extends ActivityDiscountFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes view_toolbar_light, whose binding lands in slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_light"}, new int[]{1}, new int[]{R.layout.view_toolbar_light});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 2);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    public ActivityDiscountFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ActivityDiscountFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[2],
                (ViewToolbarLightBinding) bindings[1]);
        // The subclass keeps the root coordinator layout from slot 0, because the superclass
        // constructor does not take it.
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and invalidates the toolbar, so the first pass rebinds both.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work is reported as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps it from skipping the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears own flags under the lock, then runs the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 43 is handled, by setting the lifecycle owner; other ids return false.
        if (43 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
