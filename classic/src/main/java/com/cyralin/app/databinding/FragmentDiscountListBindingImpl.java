/*
 * Binds the discount list layout. The constructor pulls the root FrameLayout, a paginated
 * recycler, an empty-result view and a progress bar out of the inflated tree and hands the last
 * three to the base class. No variables are declared, so dirty tracking only records whether an
 * invalidate-all is outstanding, and executeBindings writes nothing to the views.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentDiscountListBindingImpl extends FragmentDiscountListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // benefitList is index 1, progressBar 2 and empty_view 3. The super call passes them in
        // constructor order, so bindings[3] goes before bindings[2]. The 4 below is one above
        // index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefitList, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    /**
     * Root view at index 0. It is held only so its tag can be cleared and is not read again
     * afterwards.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentDiscountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.PaginatedRecyclerView) bindings[1]
            , (com.cyralin.app.ui.view.EmptyResultView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root once bindings[0] has been taken from it, then setRootTag ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the invalidate-all bit (1) replaces -1L only once the view fields exist.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // No view takes a bound value, so a rebind only marks the binding clean. A later
        // invalidateAll sets the flag back to 1.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
