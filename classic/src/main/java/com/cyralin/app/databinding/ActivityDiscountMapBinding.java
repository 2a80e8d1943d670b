/*
 * Declares the binding for a layout with a close-map image button and a fragment container. Only
 * the button is kept as a public field, for callers to attach a click action.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDiscountMapBinding extends ViewDataBinding {

    protected ActivityDiscountMapBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeMapButton, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.closeMapButton = closeMapButton;
    }

    // views
    public final android.widget.ImageView closeMapButton;
}
