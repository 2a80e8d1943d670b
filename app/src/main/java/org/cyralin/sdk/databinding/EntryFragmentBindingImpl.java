/*
 * Keeps the entry screen's progress bar, error panel and spinner button in step with the view
 * model. Two LiveData values from the model, errorState and loading, are observed through
 * updateLiveDataRegistration; their changes, a new model and changes of the included spinner
 * binding each set one bit in mDirtyFlags. executeBindings takes and clears those bits and runs
 * only the steps whose masks they hit, rereading a LiveData value only when its bit, the model bit
 * or the full-invalidation bit is set. The action button's click goes to onCancel, and the spinner
 * button's click goes to onRetry through the reusable RetryAction adapter.
 */
package org.cyralin.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.cyralin.sdk.BR2;
import org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt;

public class EntryFragmentBindingImpl extends EntryFragmentBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the panel in slot 2 includes the spinner-button layout, whose binding goes
        // into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"isic_button_with_spinner"},
            new int[] {4},
            new int[] {org.cyralin.sdk.Resources2.layout.isic_button_with_spinner});
        // The error title is found by id and goes to slot 5; slot 1 is the progress bar and slot 3
        // the action button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_error_title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    @Nullable
    private RetryAction mPresentationBindingsViewModelOnRetry;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public EntryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EntryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: local id 0 is the spinner binding, 1 the errorState LiveData and
        // 2 the loading LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (org.cyralin.sdk.databinding.ButtonWithSpinnerBinding) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.spinnerButtonLayout);
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks the steps that need no variable; every mask in executeBindings
                // includes it, so a full invalidation rereads both LiveData values and redoes
                // every step.
                mDirtyFlags = 0x10L;
        }
        spinnerButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spinnerButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false.
        if (BR2.viewModel == variableId) {
            setViewModel((org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass reread both LiveData values and rebuild the retry action
            // from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered by updateLiveDataRegistration is observed against this owner;
        // without one, value changes do not reach the binding.
        super.setLifecycleOwner(lifecycleOwner);
        spinnerButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the local ids from the constructor; each handler sets its bit only for
        // BR2._all, and true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpinnerButtonLayout((org.cyralin.sdk.databinding.ButtonWithSpinnerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelErrorState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpinnerButtonLayout(org.cyralin.sdk.databinding.ButtonWithSpinnerBinding SpinnerButtonLayout, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during the pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelErrorStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorState = null;
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel viewModel = this.viewModel;
        RetryAction viewModelPresentationBindingsViewModelOnRetry = null;

        // 0x1e is any bit but the spinner's 0x1. Example: a change of loading alone gives 0x4,
        // which passes here, misses 0x1a and 0x18, and hits 0x1c, so only the loading value is
        // reread and only the loading views are updated.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelErrorState = viewModel.getErrorState();
                }
                // Swaps the observed LiveData for local id 1 to the current one; with no model it
                // is null, observation stops and the value stays null.
                updateLiveDataRegistration(1, viewModelErrorState);

                if (viewModelErrorState != null) {
                    // read viewModel.errorState.getValue()
                    viewModelErrorStateGetValue = viewModelErrorState.getValue();
                }
            }
            // One RetryAction is created lazily and reused, repointed at each new model; with no
            // model the variable stays null and the spinner gets no click action.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read new RetryAction().withViewModel(viewModel)
                viewModelPresentationBindingsViewModelOnRetry = ((mPresentationBindingsViewModelOnRetry == null) ? (mPresentationBindingsViewModelOnRetry = new RetryAction()) : mPresentationBindingsViewModelOnRetry).withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingState = viewModel.getLoading();
                }
                // Same swap for local id 2; a missing model or an unset value leaves the loading
                // value null.
                updateLiveDataRegistration(2, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
            }
        }
        // Full invalidation only: the retry label comes from resources through the root view, the
        // spinner is enabled, and the action button gets its listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.spinnerButtonLayout.setText(getRoot().getResources().getString(org.cyralin.sdk.Resources2.string.isic_error_try_again_btn));
            this.spinnerButtonLayout.setEnabled(java.lang.Boolean.TRUE);
            this.actionButton.setOnClickListener(mCallback9);
        }
        // The same loading value drives both the spinner's loading state and the progress bar's
        // visibility, so they change together.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.spinnerButtonLayout.setLoading(viewModelLoadingStateGetValue);
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, viewModelLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.spinnerButtonLayout.setOnClick(viewModelPresentationBindingsViewModelOnRetry);
        }
        // Error panel visibility follows errorState; a null value is passed on as is.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView2, viewModelErrorStateGetValue);
        }
        // Runs after the spinner setters above so the child applies them in this pass.
        executeBindingsOn(spinnerButtonLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel viewModel = this.viewModel;

        // With no model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onCancel();
        }
    }
    /**
     * Adapts the model's onRetry to the Function0 that the spinner binding's setOnClick takes.
     */
    public static class RetryAction implements Function0<Unit> {
        private org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel value;
        public RetryAction withViewModel(org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller can hand the result straight to
            // setOnClick and clear the action.
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            // Calls onRetry on the model stored by the last withViewModel call.
            value.onRetry();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spinnerButtonLayout
        flag 1 (0x2L): viewModel.errorState
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
