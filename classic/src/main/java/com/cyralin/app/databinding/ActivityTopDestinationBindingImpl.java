/*
 * Binds the top destination layout: mapBindings locates the root LinearLayout and six views by id.
 * The private constructor casts each to its type and passes it to the base fields. There are no
 * variables or observed fields, so a rebind does no view work and only resets mDirtyFlags, the
 * shared state guarded by a lock on this binding.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ActivityTopDestinationBindingImpl extends ActivityTopDestinationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, from 1 for the image through 6 for the fragment container;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.top_destination_image, 1);
        sViewsWithIds.put(R.id.city_description, 2);
        sViewsWithIds.put(R.id.select_location_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityTopDestinationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityTopDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to alphabetical parameters: city_description in bindings[2] goes
        // first, and top_destination_image in bindings[1] goes last. A cast to the wrong type
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.cyralin.app.ui.view.EmptyResultView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = -1L;
}
