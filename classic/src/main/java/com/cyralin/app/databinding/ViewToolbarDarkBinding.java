/*
 * Base binding type for a toolbar layout. The constructor receives both the AppBarLayout and the
 * Toolbar but stores only the AppBarLayout as a field; the Toolbar reference is not kept on this
 * type.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewToolbarDarkBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    protected ViewToolbarDarkBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     AppBarLayout appBarLayout,
                                     Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
    }
}
