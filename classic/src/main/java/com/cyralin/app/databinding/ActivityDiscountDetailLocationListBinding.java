/*
 * Declares the binding for a layout with a coordinator layout, a fragment container and an
 * included light toolbar. The toolbar's binding is registered as a child binding so that its
 * pending work is part of this binding's.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDiscountDetailLocationListBinding extends ViewDataBinding {

    protected ActivityDiscountDetailLocationListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer, CoordinatorLayout coordinatorLayout, ViewToolbarLightBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = includedToolbar;
        // Registering the toolbar as a contained binding ties it to this binding as its parent.
        setContainedBinding(this.toolbar);
    }

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final ViewToolbarLightBinding toolbar;
}
