/*
 * Binds the top-destinations layout, which has no variables: construction finds the root, the
 * destination list, progress bar and empty view by id, and each binding pass only clears the
 * pending flag.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.jool.isic.R;

@SuppressWarnings("unchecked")
public class FragmentTopDestinationsBindingImpl extends FragmentTopDestinationsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_destination_list, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentTopDestinationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, then top_destination_list 1, progress_bar 2 and empty_view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTopDestinationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 2, 1 because the base constructor takes emptyView, progressBar
        // and topDestinationList in that order.
        super(bindingComponent, root, 0
                , (com.cyralin.app.ui.view.EmptyResultView) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 0x1 and requests a pass, after which hasPendingBindings turns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No views take bound values, so a pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
