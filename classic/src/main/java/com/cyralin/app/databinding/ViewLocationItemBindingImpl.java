/*
 * Binds one location row. The constructor maps the root and the location view by id and marks
 * everything dirty. setLocation or setVariable stores a location, sets the dirty bit and requests
 * a rebind. executeBindings then clears the bit and hands the stored location to the view.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ViewLocationItemBindingImpl extends ViewLocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The location view takes slot 1. Slot 0 is the FrameLayout root.
        sViewsWithIds.put(R.id.location_view, 1);
    }

    private final android.widget.FrameLayout mboundView0;

    public ViewLocationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.BenefitLocationView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    public void setLocation(com.cyralin.app.model.entities.BenefitLocation location) {
        // The field is written before the dirty bit is set, so a rebind that runs next reads the
        // new value.
        this.mLocation = location;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted and routed to setLocation. Any other id returns false,
        // telling the caller the value was not applied.
        if (60 == variableId) {
            setLocation((com.cyralin.app.model.entities.BenefitLocation) variable);
        }
        else {
            variableSet = false;
        }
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
        // Flags are cleared under the lock first, and mLocation is read once afterwards. A set
        // that lands after this point raises the flag again and causes another pass.
        com.cyralin.app.model.entities.BenefitLocation location = mLocation;
        if (dirtyFlags != 0) {
            // A null location is skipped, so setting null leaves the view showing the previous
            // location.
            if (location != null) {
                this.locationView.setLocation(location);
            }
        }
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
