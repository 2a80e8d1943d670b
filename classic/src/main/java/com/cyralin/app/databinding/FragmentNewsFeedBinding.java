/*
 * Exposes the empty-result view, paginated news list, progress bar and swipe-refresh layout of the
 * news feed screen as public final fields, all assigned once in the constructor. This class
 * declares no bindable variable.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.ui.view.PaginatedRecyclerView;

public abstract class FragmentNewsFeedBinding extends ViewDataBinding {

    public final EmptyResultView emptyResultView;
    public final PaginatedRecyclerView newsFeedList;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected FragmentNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EmptyResultView emptyResultView, PaginatedRecyclerView newsFeedList, ProgressBar progressBar,
                                      SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyResultView = emptyResultView;
        this.newsFeedList = newsFeedList;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
