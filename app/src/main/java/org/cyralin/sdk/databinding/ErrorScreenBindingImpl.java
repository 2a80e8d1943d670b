/*
 * Concrete binding for the error screen. The constructor maps the inflated views into an array,
 * hands them to the abstract base, creates the retry button's click listener and marks everything
 * dirty. Setters record which variables changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and pushes text, state
 * and a click handler into the included button binding. Clicks on the retry button reach
 * onViewClick, which calls onCancel on the current view model, while the included button calls
 * onSubmit through RetryViewModelBinder.
 */
package org.cyralin.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.cyralin.sdk.BR2;
import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.generated.callback.ViewClickCallback;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions;

public class ErrorScreenBindingImpl extends ErrorScreenBinding implements ViewClickCallback.ViewClickAction {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots. Slot 0, the root, holds an include at slot 2 that inflates the
        // button-with-spinner layout as a nested binding.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"isic_button_with_spinner"},
            new int[] {2},
            new int[] {org.cyralin.sdk.Resources2.layout.isic_button_with_spinner});
        // The title (slot 3) and icon (slot 4) are found by id; the root and the retry button
        // (slot 1) are found by their binding tags, which are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.Id.tv_error_title, 3);
        sViewsWithIds.put(Resources2.Id.iv_error, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private RetryViewModelBinder mViewModelOnSubmitBinder;

    public ErrorScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (org.cyralin.sdk.databinding.ButtonWithSpinnerBinding) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the included one, so rebind requests from the button
        // binding are routed through this binding.
        setContainedBinding(this.buttonBinding);
        this.retryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
        // Schedules the first full bind; without it the button text and retry listener stay unset
        // until a variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set, replacing pending bits, since a full pass
                // covers them.
                mDirtyFlags = 0x8L;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR2.viewModel == variableId) {
            setViewModel((org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout lacks that variable; a
            // value of the wrong type fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
    }
    @Override
    public void setViewModel(@Nullable org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBinding((org.cyralin.sdk.databinding.ButtonWithSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonBinding(org.cyralin.sdk.databinding.ButtonWithSpinnerBinding ButtonBinding, int fieldId) {
        // Only a whole-binding change of the included button marks bit 0x1, which
        // hasPendingBindings then reports; other field ids are ignored.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryViewModelBinder viewModelOnSubmit = null;
        VerifyCardActions viewModel = mViewModel;

        // Mask 0xa covers the view model bit 0x2 and the full-refresh bit 0x8. Example: after
        // construction plus setViewModel, flags are 0xa, so this block and the static block below
        // both run; a later setViewModel alone gives 0x2 and only the submit handler is rebuilt.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // read viewModel::onSubmit
                if (mViewModelOnSubmitBinder == null) {
                    // One binder is created on first use and reused, with only its target
                    // changing; with a null view model viewModelOnSubmit stays null and the button
                    // gets no handler.
                    mViewModelOnSubmitBinder = new RetryViewModelBinder();
                }
                viewModelOnSubmit = mViewModelOnSubmitBinder.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Values that change only on a full refresh: fixed retry text, enabled, not loading.
            this.buttonBinding.setText(getRoot().getResources().getString(org.cyralin.sdk.Resources2.string.isic_error_try_again_btn));
            this.buttonBinding.setEnabled(true);
            this.buttonBinding.setLoading(false);
            this.retryButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.buttonBinding.setOnClick(viewModelOnSubmit);
        }
        // Runs the included binding now so the values just set reach its views in the same pass.
        executeBindingsOn(buttonBinding);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): visible
        flag 3 (0x8L): null
    flag mapping end*/


    // Binds viewModel::onSubmit as a listener for the included button
    public static class RetryViewModelBinder implements Function0<Unit> {
        private org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions value;
        /**
         * Returns null for a null target so the caller can pass the result on directly as no
         * listener.
         */
        public RetryViewModelBinder setValue(org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            this.value.onSubmit();
            return null;
        }
    }
}
