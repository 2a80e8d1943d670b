/*
 * Exposes the home discounts screen's frame layout container as a public final field, set once
 * from the view that the concrete subclass supplies.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeDiscountsBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected FragmentHomeDiscountsBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
