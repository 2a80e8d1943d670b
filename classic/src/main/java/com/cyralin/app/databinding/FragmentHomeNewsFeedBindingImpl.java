/*
 * Binds a layout whose only view is a CustomViewPager root, exposed as newsFeedPager. There are no
 * variables and no IDs to map. The binding only tracks an invalidate-all flag, and executeBindings
 * clears it without writing to the pager.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentHomeNewsFeedBindingImpl extends FragmentHomeNewsFeedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view IDs are registered. The only entry is the root at index 0, hence the count of 1
        // below.
        sViewsWithIds = null;
    }

    public FragmentHomeNewsFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the root, which becomes newsFeedPager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewsFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.CustomViewPager) bindings[0]
            );
        // newsFeedPager is the root, so this is the same tag clearing the other bindings do on
        // mboundView0.
        this.newsFeedPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1L. The invalidateAll call at the end of the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // No value is bound to the pager, so a rebind only marks the binding clean until the next
        // invalidateAll.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
