/*
 * Binds the map screen and pushes the current benefit location into the benefit location view.
 * Setting the location, directly or through setVariable with id 27, stores it, sets dirty bit 0x1,
 * notifies property 27 and schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the bits under the lock and, if either bit was set, hands the view and the
 * location to the binding adapter.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ActivityMapBindingImpl extends ActivityMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the location view, is not listed here because it carries a binding expression
        // and is found by its tag. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.close_map_button, 3);
    }
    private final android.widget.FrameLayout fragmentContainer;

    public ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.cyralin.app.ui.view.BenefitLocationView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.benefitLocationView.setTag(null);
        // Holds slot 0, the root frame layout. The view with the fragment_container id sits in
        // slot 2 and goes to the base constructor.
        this.fragmentContainer = (android.widget.FrameLayout) bindings[0];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setBenefitLocation(com.cyralin.app.model.entities.BenefitLocation benefitLocation) {
        this.mBenefitLocation = benefitLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means that a location set after
            // this point raises bit 0x1 again and triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyralin.app.model.entities.BenefitLocation benefitLocation = this.mBenefitLocation;
        // Mask 0x3 covers both the variable bit and the full-rebind bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the view is bound even if
        // no location was ever set; in that case null is passed.
        if ((dirtyFlags & 0x3L) != 0) {

            BenefitLocationViewBindingAdapter.bindLocation(this.benefitLocationView, benefitLocation);
        }
    }
    // dirty flag: 0x1 benefit location changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setBenefitLocation((com.cyralin.app.model.entities.BenefitLocation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
