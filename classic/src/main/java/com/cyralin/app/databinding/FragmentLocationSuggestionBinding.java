/*
 * Declares the views of the location suggestion screen that callers can reach: the keyboard-hiding
 * recycler view, the empty-result view and the progress bar. It also holds a hasResults flag.
 * Subclasses implement its setter to switch view visibility, and the getter reads the flag back.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.AutoHideKeyboardOnScrollRecyclerView;
import com.cyralin.app.ui.view.EmptyResultView;

public abstract class FragmentLocationSuggestionBinding extends ViewDataBinding {

    public final AutoHideKeyboardOnScrollRecyclerView recyclerView;
    public final EmptyResultView emptyResultView;
    public final ProgressBar progressBar;
    /**
     * Set by the subclass setter before it requests a rebind.
     */
    protected boolean mHasResults;

    protected FragmentLocationSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AutoHideKeyboardOnScrollRecyclerView recyclerView, EmptyResultView emptyResultView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyResultView = emptyResultView;
        this.progressBar = progressBar;
    }

    public abstract void setHasResults(boolean hasResults);


    public boolean getHasResults() {
        return mHasResults;
    }
}
