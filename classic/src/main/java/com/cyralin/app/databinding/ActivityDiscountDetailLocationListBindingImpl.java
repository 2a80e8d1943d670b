/*
 * Binds a coordinator-layout root that includes a light toolbar layout and holds a fragment
 * container. The constructor maps the root, the toolbar include and the container into three
 * slots. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then pass on to the toolbar binding, so the two always refresh together. The only
 * accepted variable is the lifecycle owner.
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

public class ActivityDiscountDetailLocationListBindingImpl extends ActivityDiscountDetailLocationListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The include inside slot 0 (the root) is the view_toolbar_light layout, and its binding
        // is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_light"}, new int[]{1}, new int[]{R.layout.view_toolbar_light});
        viewIds = new SparseIntArray();
        // fragment_container takes slot 2, the last of the three slots.
        viewIds.put(R.id.fragment_container, 2);
    }

    public ActivityDiscountDetailLocationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ActivityDiscountDetailLocationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[2],
                (CoordinatorLayout) bindings[0],
                (ViewToolbarLightBinding) bindings[1]);
        // The root is the coordinator layout from slot 0, so its tag is cleared before setRootTag
        // sets the root tag.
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
        // A pending change in the toolbar counts as pending here even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 as the invalidate bit and also invalidates the toolbar, so both bindings
            // rebind on the next pass.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so both bindings observe under one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then any pending toolbar bindings run in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 43 is routed to setLifecycleOwner; any other id returns false.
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
