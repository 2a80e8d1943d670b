/*
 * Binds a drawer-layout root that contains a coordinator layout, which includes the dark toolbar
 * and holds a fragment container. The constructor maps four slots: drawer 0, coordinator 1,
 * toolbar binding 2 and container 3. The toolbar binding is kept privately and joins every
 * invalidate, pending check, lifecycle change and execute pass. Variable id 43 is the only
 * variable accepted.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import nl.jool.isic.R;

public class ActivityDiscountListBindingImpl extends ActivityDiscountListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 1, the coordinator layout rather than the root, and
        // view_toolbar_dark's binding goes to slot 2.
        includedLayouts.setIncludes(1, new String[]{"view_toolbar_dark"}, new int[]{2}, new int[]{R.layout.view_toolbar_dark});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 3);
    }

    // views
    private final ViewToolbarDarkBinding toolbar;

    public ActivityDiscountListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, because fragment_container at slot 3 is the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ActivityDiscountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call passes 0 local observed fields, because no observable is tracked here.
        super(bindingComponent, root, 0,
                (CoordinatorLayout) bindings[1],
                (FrameLayout) bindings[3],
                (DrawerLayout) bindings[0]);
        coordinatorLayout.setTag(null);
        toolbar = (ViewToolbarDarkBinding) bindings[2];
        // The toolbar binding is held only in this subclass, so it is registered as contained here
        // rather than in the superclass.
        setContainedBinding(toolbar);
        // Both the coordinator and drawer layouts have their tags cleared before setRootTag tags
        // the root.
        drawerLayout.setTag(null);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate bit 0x1 and also invalidates the toolbar, so the first
            // pass refreshes both.
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only binding work is running the
        // toolbar's.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 43 sets the lifecycle owner; any other id is refused with false.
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
