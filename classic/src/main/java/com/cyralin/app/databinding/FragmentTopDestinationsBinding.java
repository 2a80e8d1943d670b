/*
 * Abstract binding for the top-destinations screen that keeps its empty-result view, progress bar
 * and destination list as public final fields. The constructor passes the root and local field
 * count to ViewDataBinding and assigns each view once; subclasses supply the views found in the
 * inflated layout.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTopDestinationsBinding extends ViewDataBinding {

    protected FragmentTopDestinationsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cyralin.app.ui.view.EmptyResultView emptyView
            , android.widget.ProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView topDestinationList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.topDestinationList = topDestinationList;
    }

    public final com.cyralin.app.ui.view.EmptyResultView emptyView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView topDestinationList;

}
