/*
 * Exposes the discount image screen's two views as public final fields: a remote image view with
 * placeholder support and a progress bar. Both are set once by the constructor from views that the
 * concrete subclass locates in the inflated layout.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDiscountImageBinding extends ViewDataBinding {
    public final com.cyralin.app.ui.view.PlaceholderRemoteImageView image;
    public final ProgressBar progress;
    protected FragmentDiscountImageBinding(Object bindingComponent, View root, int localFieldCount
        , com.cyralin.app.ui.view.PlaceholderRemoteImageView image
        , ProgressBar progress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.progress = progress;
    }
}
