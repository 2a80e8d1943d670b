/*
 * Base binding type for a toolbar layout; the constructor is given the AppBarLayout and the
 * Toolbar, passes the component, root and field count to ViewDataBinding, and keeps only the
 * AppBarLayout as a field.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewToolbarLightBinding extends ViewDataBinding {

    // Views
    public final AppBarLayout appBarLayout;

    protected ViewToolbarLightBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      AppBarLayout appBarLayout,
                                      Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
    }
}
