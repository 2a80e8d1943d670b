/*
 * Keeps the photo-picker screen in step with a visibility flag and the view model. The two setters
 * and the model's loadingState LiveData set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears them and applies only the matching steps, which show or hide
 * the two included layouts and pass the model into both. The two buttons share onViewClick and are
 * told apart by source id: the confirm button's clicks call emitCameraRequest and the cancel
 * button's call emitGalleryRequest.
 */
package org.cyralin.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.cyralin.sdk.BR2;

public class PhotoPickerFragmentBindingImpl extends PhotoPickerFragmentBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the root includes the arrow-back layout into slot 3 and the error-screen
        // layout into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"isic_layout_arrow_back", "isic_layout_error_screen"},
            new int[] {3, 4},
            new int[] {org.cyralin.sdk.Resources2.layout.isic_layout_arrow_back,
                org.cyralin.sdk.Resources2.layout.isic_layout_error_screen});
        // Title, description and image are found by id and go to slots 5, 6 and 7; slots 1 and 2
        // are the confirm and cancel buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_photo_picker_title, 5);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_photo_picker_description, 6);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.iv_add_photo, 7);
    }
    // views
    @NonNull
    private final org.cyralin.sdk.databinding.ArrowBackBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final org.cyralin.sdk.databinding.ErrorScreenBinding mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public PhotoPickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhotoPickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, the model's loadingState LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        // mboundView1 holds the arrow-back binding from slot 3, and mboundView3 the error-screen
        // binding from slot 4.
        this.mboundView1 = (org.cyralin.sdk.databinding.ArrowBackBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (org.cyralin.sdk.databinding.ErrorScreenBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        mCallback6 = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
        // Together with mCallback6, gives source ids 1 and 2, which onViewClick uses to pick the
        // view model method.
        mCallback7 = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the steps that need no variable, and every mask in executeBindings
                // includes it, so a full invalidation redoes every step.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding with pending work makes this binding pending too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; any other returns false and changes nothing.
        if (BR2.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR2.viewModel == variableId) {
            setViewModel((org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.isVisible = IsVisible;
        synchronized(this) {
            // 0x2 makes the next pass reapply the arrow-back visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.isVisible);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass reread loadingState and give the new model to both included
            // bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner given here is what LiveData observation is tied to; both included bindings get
        // the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only a whole-value change (BR2._all) sets 0x1, and returning true asks for a rebind.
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
        synchronized(this) {
            // Copy and reset under the lock, so a change during the pass sets a fresh bit instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = this.isVisible;
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;

        // 0xd covers loadingState (0x1), the model (0x4) and full invalidation (0x8). Example:
        // setIsVisible alone gives 0x2, which skips this read and runs only the arrow-back
        // visibility step.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Swaps the observed LiveData for local id 0 to the current one; with no model it
                // is null, observation stops and the value stays null.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        // Confirm is wired to source 1 and cancel to source 2.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(mCallback7);
            this.confirmButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.mboundView1.getRoot(), isVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
        }
        // The loading value, not the visibility flag, decides whether the error-screen layout is
        // shown.
        if ((dirtyFlags & 0xdL) != 0) {
            org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.mboundView3.getRoot(), viewModelLoadingStateGetValue);
        }
        // Runs after the setters above so both included bindings apply the new model in this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel viewModel = this.viewModel;

                // With no model set, either click does nothing.
                if (viewModel != null) {
                    viewModel.emitCameraRequest();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.emitGalleryRequest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
