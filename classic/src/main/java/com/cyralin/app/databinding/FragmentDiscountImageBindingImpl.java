/*
 * Binds the discount image layout by mapping the root frame layout, the image and the progress bar
 * into the parent's fields. It tracks a single dirty flag. With no variables, a rebind only clears
 * that flag and leaves the views untouched.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentDiscountImageBindingImpl extends FragmentDiscountImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image takes slot 1 and the progress bar slot 2, because slot 0 is the root frame layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDiscountImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 3 is the root plus the two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.PlaceholderRemoteImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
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
            // The value 1 requests a full pass; requestRebind schedules executeBindings, which
            // resets the flag to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id even though the layout has no variables to store.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
