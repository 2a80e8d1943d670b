/*
 * Exposes the home news feed's custom view pager as a public final field, set once from the view
 * that the concrete subclass supplies.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CustomViewPager;

public abstract class FragmentHomeNewsFeedBinding extends ViewDataBinding {
    public final CustomViewPager newsFeedPager;
    protected FragmentHomeNewsFeedBinding(Object bindingComponent, View root, int localFieldCount
        , CustomViewPager newsFeedPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.newsFeedPager = newsFeedPager;
    }
}
