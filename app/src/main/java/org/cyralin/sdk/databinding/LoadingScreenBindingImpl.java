/*
 * Concrete binding for the loading screen that shows a message chosen by the view model's current
 * state. executeBindings fetches the state LiveData from the view model and registers it in
 * observed slot 0, so later emissions mark the binding dirty through onFieldChange. It then passes
 * the state's message resource to the message text. A new view model, a new state value and a full
 * invalidate all lead to the same single update of the text.
 */
package org.cyralin.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.cyralin.sdk.BR2;
import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.databinding.TextViewBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel;

public class LoadingScreenBindingImpl extends LoadingScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only the progress bar (slot 2) is found by id; the root (slot 0)
        // and message text (slot 1) are found by binding tags, which are cleared below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.Id.pb_button, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoadingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the message is set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel) variable);
        }
        else {
            // Unknown ids return false; the view model is the only variable this layout accepts.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel.ViewState> ViewModelStatus, int fieldId) {
        // A whole-value change of the observed LiveData sets bit 0x1; returning true tells the
        // library to request a rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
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
            // Copying and clearing under the lock means changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ValidatePhotoFragmentViewModel.ViewState> viewModelStatus = null;
        int viewModelStatusViewStateMsg = 0;
        ValidatePhotoFragmentViewModel.ViewState viewModelStatusViewState = null;
        ValidatePhotoFragmentViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three flag bits, so any change reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getState();
                }
                // Also runs when viewModelStatus is null, which drops the observer left on a
                // previous view model's LiveData, so a replaced view model stops driving the text.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusViewState = viewModelStatus.getValue();
                }
                // Each missing link leaves the message id at 0. Example: a view model whose state
                // holds no value yet passes 0 to setTextResource.
                if (viewModelStatusViewState != null) {
                    // read viewModel.status.getValue().msg
                    viewModelStatusViewStateMsg = viewModelStatusViewState.getMessageRes();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingsKt.setTextResource(this.messageText, viewModelStatusViewStateMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
