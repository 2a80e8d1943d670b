/*
 * Declares the binding for a layout with a fragment container and an included light toolbar, and
 * registers the toolbar binding as a child of this one.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDiscountFeedbackBinding extends ViewDataBinding {

    protected ActivityDiscountFeedbackBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer, ViewToolbarLightBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = includedToolbar;
        // Registering the toolbar as contained makes this binding its parent.
        setContainedBinding(this.toolbar);
    }

    // views
    public final ViewToolbarLightBinding toolbar;
}
