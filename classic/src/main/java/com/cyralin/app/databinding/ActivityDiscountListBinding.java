/*
 * Declares the binding for a layout whose drawer layout wraps a coordinator layout and a fragment
 * container. It keeps the coordinator and drawer layouts as public fields for callers that need
 * them, such as to open the drawer or anchor views.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityDiscountListBinding extends ViewDataBinding {

    /**
     * The fragmentContainer argument is taken but not stored as a field here.
     */
    protected ActivityDiscountListBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer, DrawerLayout drawerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
    }

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
}
