/*
 * Exposes the location RecyclerView and a showResults flag, and
 * FragmentRecentLocationSearchBindingImpl implements the setter so the list is shown or hidden on
 * the next binding pass.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that exposes the recent-locations list. showResults controls whether the list is
 * visible.
 */
public abstract class FragmentRecentLocationSearchBinding extends ViewDataBinding {

    public final RecyclerView locationList;
    protected boolean mShowResults;

    protected FragmentRecentLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView locationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationList = locationList;
    }

    public abstract void setShowResults(boolean showResults);

    /**
     * Returns the last value passed to setShowResults, which is false before any call.
     */
    public boolean getShowResults() {
        return mShowResults;
    }
}
