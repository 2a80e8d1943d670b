/*
 * Base binding type for a destination card with an ImageView and a TextView, kept as
 * locationImageView and locationNameView. The constructor passes the component, root and local
 * field count to ViewDataBinding before storing both views.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTopDestinationBinding extends ViewDataBinding {

    // Views
    public final ImageView locationImageView;
    public final TextView locationNameView;

    protected ViewTopDestinationBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        ImageView locationImageView,
                                        TextView locationNameView) {
        super(bindingComponent, root, localFieldCount);
        this.locationImageView = locationImageView;
        this.locationNameView = locationNameView;
    }
}
