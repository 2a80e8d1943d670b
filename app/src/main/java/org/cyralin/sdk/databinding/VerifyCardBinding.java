/*
 * Binds the card verification screen to a VerifyCardFragmentViewModel. The screen has two text
 * inputs, a label and two error texts, an icon, a confirmation button with spinner, and two
 * included layouts for the back arrow and an error screen. setViewModel() sets bit 512. Each
 * executeBindings() pass then reads only the view model LiveData whose dirty bit is set, registers
 * each as an observed slot so that a later change sets bit 1<<slot, and pushes the values to the
 * views. Typing flows back through two InverseBindingListeners into the view model's
 * MutableLiveData. Each pass ends by flushing the three included bindings, which also receive the
 * view model.
 */
package org.cyralin.sdk.databinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cyralin.sdk.internal.virtualid.presentation.databinding.EditTextBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.databinding.TextViewBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel;

public class VerifyCardBinding extends VerifyCardFragmentBinding implements org.cyralin.sdk.generated.callback.IndexedCallback.IndexedAction  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 19 views in total. View 0 (the root FrameLayout) includes the back arrow at
        // index 8 and the error screen at index 10. View 1 (the ConstraintLayout) includes the
        // button with spinner at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] layoutNames = new String[]{"isic_layout_arrow_back", "isic_layout_error_screen"};
        int[] indexes = new int[]{8, 10};
        int[] layoutIds = new int[]{org.cyralin.sdk.Resources2.layout.isic_layout_arrow_back, org.cyralin.sdk.Resources2.layout.isic_layout_error_screen};
        sIncludes.setIncludes(0, layoutNames, indexes, layoutIds);
        String[] buttonLayoutNames = new String[]{"isic_button_with_spinner"};
        int[] buttonIndexes = new int[]{9};
        int[] buttonLayoutIds = new int[]{org.cyralin.sdk.Resources2.layout.isic_button_with_spinner};
        sIncludes.setIncludes(1, buttonLayoutNames, buttonIndexes, buttonLayoutIds);
        // Views found by id rather than by tag take indexes 11 to 18. They are handed to the super
        // constructor and never updated in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_photo_picker_title, 11);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_photo_picker_subtitle, 12);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_photo_picker_description, 13);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_name_label, 14);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.til_name, 15);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_card_number_label, 16);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.til_card_number, 17);
        sViewsWithIds.put(org.cyralin.sdk.Resources2.Id.tv_accept_asterisk, 18);
    }

    /**
     * Created lazily on the first pass that has a view model and reused afterwards; withViewModel
     * only retargets it.
     */
    private VerifyCardBinding.ConfirmActionHandler mCallbackHandler;
    @NonNull
    private final ArrowBackBinding arrowBackBinding;
    @NonNull
    private final org.cyralin.sdk.databinding.ErrorScreenBinding buttonSpinnerBinding;
    @Nullable
    private final Function0<Unit> confirmCallback;
    /**
     * Reads firstInput and writes into the view model's card number LiveData, the same LiveData
     * that executeBindings shows in firstInput, so the two form a two-way pair. Nothing is written
     * without a view model or with a null LiveData.
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        public void onChange() {
            String name = VerifyCardBinding.this.firstInput.getText().toString();
            VerifyCardFragmentViewModel viewModel = VerifyCardBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveDataName = viewModel.getCardNumberInput();
                if (liveDataName != null) {
                    liveDataName.setValue(name);
                }
            }
        }
    };
    /**
     * The same two-way pattern links secondInput and the name LiveData, which executeBindings
     * shows in secondInput.
     */
    private InverseBindingListener cardNumberTextWatcher = new InverseBindingListener() {
        public void onChange() {
            String cardNumber = VerifyCardBinding.this.secondInput.getText().toString();
            VerifyCardFragmentViewModel viewModel = VerifyCardBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveDataNumber = viewModel.getNameInput();
                if (liveDataNumber != null) {
                    liveDataNumber.setValue(cardNumber);
                }
            }
        }
    };
    private long mDirtyFlags;

    public VerifyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private VerifyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed slots; slot n sets bit 1<<n, so slots 0 to 8 use bits 1
        // through 256. The array indexes follow the order of the super constructor's parameters,
        // which is why they are not sequential.
        super(bindingComponent, root, 9, (org.cyralin.sdk.databinding.ButtonWithSpinnerBinding)bindings[9], (ConstraintLayout)bindings[1], (TextInputEditText)bindings[5], (TextInputEditText)bindings[3], (FrameLayout)bindings[0], (ImageView)bindings[2], (TextInputLayout)bindings[17], (TextInputLayout)bindings[15], (TextView)bindings[18], (TextView)bindings[16], (TextView)bindings[7], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[6], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        // The included bindings are attached as children, which ties their rebinding to this
        // binding.
        this.setContainedBinding(this.includedButtonBinding);
        this.rootLayout.setTag((Object)null);
        this.firstInput.setTag((Object)null);
        this.secondInput.setTag((Object)null);
        this.progressContainer.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        this.arrowBackBinding = (org.cyralin.sdk.databinding.ArrowBackBinding)bindings[8];
        this.setContainedBinding(this.arrowBackBinding);
        this.buttonSpinnerBinding = (org.cyralin.sdk.databinding.ErrorScreenBinding)bindings[10];
        this.setContainedBinding(this.buttonSpinnerBinding);
        this.firstInputLabel.setTag((Object)null);
        this.cancelText.setTag((Object)null);
        this.errorText.setTag((Object)null);
        this.setRootTag(root);
        // Handed to bindOnEditorAction for firstInput. This object's call() then submits through
        // the view model.
        this.confirmCallback = new org.cyralin.sdk.generated.callback.IndexedCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Each slot goes to a handler that sets bit 1<<slot. Each handler reports a change only for
     * _all, and unknown slots return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onLoadingChanged((LiveData)object, fieldId);
            case 1:
                return this.onButtonChanged((org.cyralin.sdk.databinding.ButtonWithSpinnerBinding)object, fieldId);
            case 2:
                return this.onNameTextChanged((MutableLiveData)object, fieldId);
            case 3:
                return this.onCardNumberChanged((MutableLiveData)object, fieldId);
            case 4:
                return this.onSpinnerChanged((LiveData)object, fieldId);
            case 5:
                return this.onCardNumberTextChanged((MutableLiveData)object, fieldId);
            case 6:
                return this.onConfirmEnabledChanged((LiveData)object, fieldId);
            case 7:
                return this.onErrorVisibilityChanged((LiveData)object, fieldId);
            case 8:
                return this.onTitleChanged((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is the one executeBindings registers with the network error stream, and bit 1 is
     * checked through mask 1537.
     */
    private boolean onLoadingChanged(LiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onButtonChanged(ButtonWithSpinnerBinding ButtonWithSpinnerBinding, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onNameTextChanged(MutableLiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onCardNumberChanged(MutableLiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSpinnerChanged(LiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onCardNumberTextChanged(MutableLiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onConfirmEnabledChanged(LiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onErrorVisibilityChanged(LiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTitleChanged(MutableLiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        java.lang.Boolean errorScreenVisibility = null;
        LiveData<Boolean> networkErrorStream = null;
        VerifyCardBinding.ConfirmActionHandler verifyCardViewModelSubmitAndroidViewViewOnClickCallback = null;
        LiveData<Boolean> loading = null;
        LiveData<String> nameInput = null;
        LiveData<Integer> cardErrorResId = null;
        LiveData<Boolean> dialogOpen = null;
        VerifyCardFragmentViewModel viewModel = this.viewModel;
        LiveData<Boolean> inputErrorStream = null;
        LiveData<Integer> nameErrorResId = null;
        LiveData<String> cardNumberInput = null;
        java.lang.Boolean networkErrorStreamGetValue = null;
        java.lang.Boolean loadingGetValue = null;
        java.lang.String nameInputGetValue = null;
        java.lang.Integer cardErrorResIdGetValue = null;
        boolean cardErrorResIdJavaLangObjectNull = false;
        boolean viewModelDialogOpenGetValueBoolean1 = false;
        java.lang.Integer nameErrorResIdGetValue = null;
        boolean nameErrorResIdJavaLangObjectNull = false;
        java.lang.Boolean inputErrorStreamGetValue = null;
        java.lang.String cardNumberInputGetValue = null;
        // Mask 1537 = 1024 (invalidateAll) + 512 (view model set) + 1 (slot 0 changed). Every
        // later mask is built the same way with its own slot bit, for example 1540 for slot 2 and
        // 1792 for slot 8, so a slot change rebinds only its own views.
        if ((dirtyFlags & 1537L) != 0L) {
            if (viewModel != null) {
                networkErrorStream = viewModel.getNetworkErrorStream();
            }

            // Registering again on each pass that reaches here moves the observer to the current
            // view model's LiveData, or drops it when the view model is null.
            this.updateLiveDataRegistration(0, networkErrorStream);
            if (networkErrorStream != null) {
                networkErrorStreamGetValue = networkErrorStream.getValue();
            }

            errorScreenVisibility = networkErrorStreamGetValue;
        }

        // Mask 1536 has no slot bit, because the click handler only changes when the view model or
        // a full invalidation does. With a null view model the local stays null and the button
        // gets no handler.
        if ((dirtyFlags & 1536L) != 0L && viewModel != null) {
            if (this.mCallbackHandler == null) {
                this.mCallbackHandler = new VerifyCardBinding.ConfirmActionHandler();
            }

            verifyCardViewModelSubmitAndroidViewViewOnClickCallback = this.mCallbackHandler.withViewModel(viewModel);
        }

        if ((dirtyFlags & 1540L) != 0L) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }

            this.updateLiveDataRegistration(2, loading);
            if (loading != null) {
                loadingGetValue = loading.getValue();
            }
        }

        if ((dirtyFlags & 1544L) != 0L) {
            if (viewModel != null) {
                nameInput = viewModel.getNameInput();
            }

            this.updateLiveDataRegistration(3, nameInput);
            if (nameInput != null) {
                nameInputGetValue = nameInput.getValue();
            }
        }

        if ((dirtyFlags & 1552L) != 0L) {
            if (viewModel != null) {
                cardErrorResId = viewModel.getCardErrorStringResId();
            }

            this.updateLiveDataRegistration(4, cardErrorResId);
            if (cardErrorResId != null) {
                cardErrorResIdGetValue = cardErrorResId.getValue();
            }

            // True when an error string resource id is present; it drives the visibility of
            // cancelText below.
            cardErrorResIdJavaLangObjectNull = cardErrorResIdGetValue != null;
        }

        if ((dirtyFlags & 1568L) != 0L) {
            if (viewModel != null) {
                dialogOpen = viewModel.getDialogOpen();
            }

            this.updateLiveDataRegistration(5, dialogOpen);
            Boolean viewModelDialogOpenGetValue = null;
            if (dialogOpen != null) {
                viewModelDialogOpenGetValue = dialogOpen.getValue();
            }

            // safeUnbox turns null into false, so the icon is shown unless dialogOpen holds true.
            // For example, a null value gives !false = true, and the icon is visible.
            viewModelDialogOpenGetValueBoolean1 = !ViewDataBinding.safeUnbox(viewModelDialogOpenGetValue);
        }

        if ((dirtyFlags & 1600L) != 0L) {
            if (viewModel != null) {
                nameErrorResId = viewModel.getNameErrorStringResId();
            }

            this.updateLiveDataRegistration(6, nameErrorResId);
            if (nameErrorResId != null) {
                nameErrorResIdGetValue = nameErrorResId.getValue();
            }

            nameErrorResIdJavaLangObjectNull = nameErrorResIdGetValue != null;
        }

        if ((dirtyFlags & 1664L) != 0L) {
            if (viewModel != null) {
                inputErrorStream = viewModel.getInputError();
            }

            this.updateLiveDataRegistration(7, inputErrorStream);
            if (inputErrorStream != null) {
                inputErrorStreamGetValue = inputErrorStream.getValue();
            }
        }

        if ((dirtyFlags & 1792L) != 0L) {
            if (viewModel != null) {
                cardNumberInput = viewModel.getCardNumberInput();
            }

            this.updateLiveDataRegistration(8, cardNumberInput);
            if (cardNumberInput != null) {
                cardNumberInputGetValue = cardNumberInput.getValue();
            }
        }

        // Bit 1024 is only set by invalidateAll. So the button text, its enabled state, the editor
        // action and both text watchers are set once after each full invalidation, not on every
        // change.
        if ((dirtyFlags & 1024L) != 0L) {
            this.includedButtonBinding.setText(this.getRoot().getResources().getString(org.cyralin.sdk.Resources2.string.isic_verify_card_confirmation_button));
            Boolean enabled = Boolean.TRUE;
            this.includedButtonBinding.setEnabled(enabled);
            EditTextBindingsKt.bindOnEditorAction(this.firstInput, this.confirmCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.nameTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.cardNumberTextWatcher);
        }

        ButtonWithSpinnerBinding buttonBinding;
        if ((dirtyFlags & 1540L) != 0L) {
            buttonBinding = this.includedButtonBinding;
            // loadingGetValue stays null when there is no view model, no LiveData or no value yet.
            buttonBinding.setLoading(loadingGetValue);
        }

        if ((dirtyFlags & 1536L) != 0L) {
            buttonBinding = this.includedButtonBinding;
            buttonBinding.setOnClick(verifyCardViewModelSubmitAndroidViewViewOnClickCallback);
            // The included bindings get the same view model. Their setViewModel requests their own
            // rebind, which the calls at the end of this pass carry out.
            this.arrowBackBinding.setViewModel(viewModel);
            this.buttonSpinnerBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 1792L) != 0L) {
            // firstInput shows the card number LiveData. The library setText adapter leaves the
            // text alone when its contents are unchanged, which keeps the watcher's write-back
            // from looping and keeps the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, cardNumberInputGetValue);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, nameInputGetValue);
        }

        if ((dirtyFlags & 1568L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.iconImage, viewModelDialogOpenGetValueBoolean1);
        }

        if ((dirtyFlags & 1537L) != 0L) {
            // The error screen's root is shown from the network error value, which may still be
            // null.
            ViewBindingsKt.setVisibleOrGone(this.buttonSpinnerBinding.getRoot(), errorScreenVisibility);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.firstInputLabel, inputErrorStreamGetValue);
        }

        if ((dirtyFlags & 1552L) != 0L) {
            // The text and the visibility come from the same resource id, so the message is shown
            // only while an id is present.
            TextViewBindingsKt.setNullableTextResource(this.cancelText, cardErrorResIdGetValue);
            ViewBindingsKt.setVisibleOrGone(this.cancelText, cardErrorResIdJavaLangObjectNull);
        }

        if ((dirtyFlags & 1600L) != 0L) {
            // The same pattern applies to errorText, using the name error resource id from slot 6.
            TextViewBindingsKt.setNullableTextResource(this.errorText, nameErrorResIdGetValue);
            ViewBindingsKt.setVisibleOrGone(this.errorText, nameErrorResIdJavaLangObjectNull);
        }

        // Children are flushed after the parent, so values set on them during this pass reach
        // their views now rather than on a later frame.
        ViewDataBinding.executeBindingsOn(this.arrowBackBinding);
        ViewDataBinding.executeBindingsOn(this.includedButtonBinding);
        ViewDataBinding.executeBindingsOn(this.buttonSpinnerBinding);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1024 matches every mask, so the next pass redoes every view. The children are
            // invalidated too, because their flags are kept separately.
            this.mDirtyFlags = 1024L;
        }

        this.arrowBackBinding.invalidateAll();
        this.includedButtonBinding.invalidateAll();
        this.buttonSpinnerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding or any included one still has unapplied changes. The lock is held
     * only while this object's own flags are read.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.arrowBackBinding.hasPendingBindings()) {
            return true;
        } else if (this.includedButtonBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.buttonSpinnerBinding.hasPendingBindings();
        }
    }

    /**
     * Passed down so the included bindings observe their LiveData on the same lifecycle as this
     * one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.arrowBackBinding.setLifecycleOwner(lifecycleOwner);
        this.includedButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonSpinnerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.cyralin.sdk.BR2.viewModel == variableId) {
            this.setViewModel((VerifyCardFragmentViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyCardFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 512 is in every mask except 1024, so a new view model re-reads all streams and
            // re-registers every slot on the next pass.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(org.cyralin.sdk.BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Handles the editor-action callback created in the constructor; index is not checked. Without
     * a view model nothing happens, and null is returned for the Unit result.
     */
    @Override
    public final Unit call(int index) {
        VerifyCardFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }

        return null;
    }

    /**
     * A click handler for the included button that submits whichever view model it was last given.
     */
    public static class ConfirmActionHandler implements Function0<Unit> {
        @Nullable
        private VerifyCardFragmentViewModel viewModel;

        public ConfirmActionHandler() {
        }

        @Nullable
        public VerifyCardBinding.ConfirmActionHandler withViewModel(@Nullable VerifyCardFragmentViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // This relies on withViewModel having stored a non-null view model before the handler
            // was handed out.
            this.viewModel.submit();
            return null;
        }
    }
}
