/*
 * Binds the news feed layout, which has no bound variables. The public constructor maps the root
 * and four views found by id into a slot array. The private constructor passes those slots to the
 * base class, clears the root's tag and marks the binding pending. executeBindings then only
 * clears that pending state, because there is nothing to apply.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.ui.view.PaginatedRecyclerView;

import nl.jool.isic.R;

public class FragmentNewsFeedBindingImpl extends FragmentNewsFeedBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1–4 are found by id. Slot 0 is the root FrameLayout, whose tag is cleared below.
        viewsWithIds.put(R.id.swipe_refresh_layout, 1);
        viewsWithIds.put(R.id.news_feed_list, 2);
        viewsWithIds.put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
    }

    /**
     * Only bit 0x1 is used, and only t() sets it. -1 keeps s() true until then.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public FragmentNewsFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0–4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private FragmentNewsFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in the order empty view, list, progress bar, swipe refresh,
        // which is slots 3, 2, 4, 1. A slot holding a view of another type fails the cast here.
        super(bindingComponent, root, 0, (EmptyResultView) bindings[3], (PaginatedRecyclerView) bindings[2], (ProgressBar) bindings[4], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last and replaces the -1 start value with 0x1, then requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing gives the same result here, since 0x1 is the only bit
            // in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so applying only resets the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

}
