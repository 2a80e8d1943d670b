/*
 * Binds a favorites screen with no data variables. The root coordinator layout in slot 0 holds an
 * included dark toolbar in slot 1 and a fragment container in slot 2. The public constructor maps
 * those three slots from the inflated root. The private constructor then passes the container to
 * the superclass, keeps the toolbar and coordinator privately, and calls invalidateAll to schedule
 * a first pass. That pass only clears this binding's flag and then runs the toolbar's bindings.
 * Lifecycle owner and invalidations are forwarded to the toolbar so both stay in step.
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

public class ActivityFavoritesBindingImpl extends ActivityFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        // The dark toolbar include under root slot 0 fills slot 1; the fragment container fills
        // slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_dark"}, new int[]{1}, new int[]{R.layout.view_toolbar_dark});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 2);
    }

    // views
    private final ViewToolbarDarkBinding toolbar;
    private final CoordinatorLayout coordinatorLayout;

    public ActivityFavoritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 3 must stay one above the largest slot index, 2, used by the includes and
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ActivityFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed here, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2]);
        toolbar = (ViewToolbarDarkBinding) bindings[1];
        // Registering the private toolbar makes its rebind requests go through this binding.
        setContainedBinding(toolbar);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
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
        // The toolbar's pending state is read outside this object's lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 0x1 replaces the all-ones starting value, and
            // executeBindings sets it back to 0.
            mDirtyFlags = 0x1L;
        }
        // A full invalidation reaches the toolbar as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar binds after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 43 is the only id accepted; it goes through setLifecycleOwner so the toolbar gets the
        // same owner, and any other id returns false without storing anything.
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

}
