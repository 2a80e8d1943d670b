/*
 * Base binding type for a layout with one TextView, which the constructor stores as titleView
 * after passing the component, root and local field count to ViewDataBinding.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMenuItemBinding extends ViewDataBinding {

    public final TextView titleView;

    protected ViewMenuItemBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
