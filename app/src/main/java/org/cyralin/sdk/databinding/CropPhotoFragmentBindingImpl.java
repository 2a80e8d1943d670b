/*
 * Keeps the crop-photo views in step with the view model through a bit set, mDirtyFlags.
 * setViewModel, and changes reported by the included arrow-back binding, set bits under the object
 * lock and ask for a rebind. executeBindings later takes and clears all bits at once and applies
 * only the steps whose bits are set. Crop button clicks come back through onViewClick and go to
 * the current view model, and the model is also handed down to the arrow-back binding.
 */
package org.cyralin.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.cyralin.sdk.BR2;

public class CropPhotoFragmentBindingImpl extends CropPhotoFragmentBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the root, slot 0, includes the arrow-back layout, whose binding goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"isic_layout_arrow_back"},
            new int[] {2},
            new int[] {org.cyralin.sdk.Resources2.layout.isic_layout_arrow_back});
        // Views found by id: the title goes to slot 3 and the cropper to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_cropper_title, 3);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.image_cropper, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public CropPhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CropPhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which onFieldChange maps to the arrow-back binding; slot
        // 1 holds the crop button.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (org.cyralin.sdk.databinding.ArrowBackBinding) bindings[2]
            , (com.canhub.cropper.CropImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cropButton.setTag(null);
        // Makes the included binding forward its rebind requests to this one.
        setContainedBinding(this.arrowBackLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the steps that depend on no variable. executeBindings also reads it as
                // a reason to pass the view model down, so a full invalidation redoes every step;
                // it replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        arrowBackLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (arrowBackLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR2.viewModel == variableId) {
            setViewModel((org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass give the new model to arrowBackLayout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        arrowBackLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArrowBackLayout((org.cyralin.sdk.databinding.ArrowBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArrowBackLayout(org.cyralin.sdk.databinding.ArrowBackBinding ArrowBackLayout, int fieldId) {
        // Only a whole-object change of the child (BR2._all) sets 0x1 and returns true, which asks
        // for a rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            this.cropButton.setOnClickListener(mCallback8);
        }
        // Mask 0x6 means a new model (0x2) or a full invalidation (0x4). Example: after only
        // setViewModel, dirtyFlags is 0x2, so the listener step above is skipped and this one
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            arrowBackLayout.setViewModel(viewModel);
        }
        // Runs the child's pending bindings now, after it has received the model.
        executeBindingsOn(arrowBackLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel viewModel = this.viewModel;

        // With no model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onRetry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arrowBackLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
