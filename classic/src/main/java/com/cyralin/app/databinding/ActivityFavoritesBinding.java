/*
 * Declares the binding for a layout that holds a fragment container, with no fields, variables or
 * includes.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFavoritesBinding extends ViewDataBinding {

    /**
     * The fragment container view is passed in but not kept as a field.
     */
    protected ActivityFavoritesBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
    }
}
