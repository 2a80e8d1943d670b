/*
 * Exposes the discount list screen's paginated recycler view, empty result view and progress bar
 * as public final fields. The constructor sets each one once from the views that the concrete
 * subclass supplies.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.ui.view.PaginatedRecyclerView;

public abstract class FragmentDiscountListBinding extends ViewDataBinding {
    public final PaginatedRecyclerView benefitList;
    public final EmptyResultView emptyView;
    public final ProgressBar progressBar;
    protected FragmentDiscountListBinding(Object bindingComponent, View root, int localFieldCount
        , PaginatedRecyclerView benefitList
        , EmptyResultView emptyView
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.benefitList = benefitList;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }
}
