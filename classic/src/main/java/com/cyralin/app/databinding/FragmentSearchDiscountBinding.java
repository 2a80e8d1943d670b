/*
 * Gives callers fixed references to the search screen's lists and its empty-state view, and stores
 * two flags whose setters a subclass implements. The getters here only read back the stored flags.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.ui.view.EmptyResultView;

/**
 * Search screen binding with five views and two variables, showEmpty and loading. The subclass
 * defines how those variables affect the views.
 */
public abstract class FragmentSearchDiscountBinding extends ViewDataBinding {

    /**
     * All five references are final and set once from the constructor arguments.
     */
    public final RecyclerView discountList;
    public final EmptyResultView emptyView;
    public final LinearLayout searchLayout;
    public final RecyclerView searchResults;
    public final RecyclerView recentList;
    /**
     * Both flags stay false until their setter runs, and the getters return these stored values
     * rather than reading any view.
     */
    protected boolean mShowEmpty;
    protected boolean mLoading;

    protected FragmentSearchDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView discountList, EmptyResultView emptyView, LinearLayout searchLayout, RecyclerView searchResults, RecyclerView recentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountList = discountList;
        this.emptyView = emptyView;
        this.searchLayout = searchLayout;
        this.searchResults = searchResults;
        this.recentList = recentList;
    }

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setLoading(boolean loading);

    public boolean getShowEmpty() {
        return mShowEmpty;
    }
    public boolean getLoading() {
        return mLoading;
    }
}
