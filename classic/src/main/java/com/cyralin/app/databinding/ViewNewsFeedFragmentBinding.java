/*
 * Base binding type that keeps a layout's CustomViewPager as viewPager; the constructor passes the
 * component, root and local field count to ViewDataBinding and stores the pager.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CustomViewPager;

public abstract class ViewNewsFeedFragmentBinding extends ViewDataBinding {

    public final CustomViewPager viewPager;

    protected ViewNewsFeedFragmentBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
