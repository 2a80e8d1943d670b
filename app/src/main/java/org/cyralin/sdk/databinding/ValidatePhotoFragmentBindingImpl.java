/*
 * Binds ValidatePhotoFragmentViewModel to the photo-validation layout and its three included
 * layouts. Setting the view model, or a change in one of the observed LiveData values (card count,
 * card index, view state), sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * takes and clears the bits, updates only the views tied to them, and finally runs the included
 * bindings. The view state chooses which of the loading screen, error screen and main content are
 * visible. The included spinner button calls onContinue through ViewModelInvoker, and the confirm
 * image button calls dismiss through onViewClick.
 */
package org.cyralin.sdk.databinding;

import kotlin.Unit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import org.cyralin.sdk.BR2;
import org.cyralin.sdk.R;
import org.cyralin.sdk.generated.callback.ViewClickCallback;
import org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsBindings;
import org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsView;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel;

/**
 * Implements ViewClickAction so that the confirm image button's click listener can call back into
 * onViewClick.
 */
public class ValidatePhotoFragmentBindingImpl extends ValidatePhotoFragmentBinding implements ViewClickCallback.ViewClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root FrameLayout at slot 0, which hosts the loading and error includes.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Content container at slot 1, made visible only when the state is CardsLoaded.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Error screen binding taken from slot 6, shown when the state reports failure.
     */
    @Nullable
    private final ErrorScreenBinding mboundView11;
    /**
     * Loading screen binding taken from slot 5, shown when the state reports loading.
     */
    @Nullable
    private final LoadingScreenBinding mboundView5;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Created on the first pass that has a view model, then reused.
     */
    private ValidatePhotoFragmentBindingImpl.ViewModelInvoker viewModelInvoker;
    /**
     * Bits of pending work: 0x1 card count, 0x2 card index, 0x4 button binding, 0x8 view state,
     * 0x10 view model, 0x20 full refresh. They are read and written under the lock on this, and
     * the constructor's invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0 (the root) includes the loading and error screens, whose bindings land at slots 5
        // and 6. Names, slots and layout ids line up by position.
        sIncludes.setIncludes(0, new String[]{"isic_layout_loading_screen", "isic_layout_error_screen"}, new int[]{5, 6}, new int[]{R.layout.isic_layout_loading_screen, R.layout.isic_layout_error_screen});
        // Slot 1 includes the spinner button layout, whose binding lands at slot 4.
        sIncludes.setIncludes(1, new String[]{"isic_button_with_spinner"}, new int[]{4}, new int[]{R.layout.isic_button_with_spinner});
        // Views that have an id but no binding expression get slots 7 to 10, which the constructor
        // casts to title, description, pager and swipe hint.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_photo_picker_title, 7);
        sViewsWithIds.put(R.id.tv_photo_picker_description, 8);
        sViewsWithIds.put(R.id.vp_cards, 9);
        sViewsWithIds.put(R.id.tv_swipe_hint, 10);
    }

    public ValidatePhotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 11-entry array indexed by the slots
        // set up above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ValidatePhotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots: 0 card count, 1 card index, 2 button binding, 3 view
        // state, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ButtonWithSpinnerBinding) bindings[4]
                , (ImageButton) bindings[2]
                , (PagerIndicatorsView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (ViewPager2) bindings[9]
        );
        // Makes this binding the container of each include, so that their rebind requests go
        // through it.
        setContainedBinding(this.buttonWithSpinner);
        // Drops the tag that mapBindings used to find this view.
        this.confirmButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ErrorScreenBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView5 = (LoadingScreenBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.pagerIndicators.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // The single click listener for the confirm image button, built with this binding as its
        // action and source id 1. It is attached only on a full refresh.
        mCallback9 = new ViewClickCallback(this, 1);
        // Marks everything dirty so that the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x20, so the next pass recomputes all values.
            // Assigning instead of OR-ing drops narrower pending bits that the full pass covers
            // anyway.
            mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        buttonWithSpinner.invalidateAll();
        mboundView5.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own bit counts, including 0x4, which no block in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is then asked in turn, and the first one with pending work ends the check.
        if (buttonWithSpinner.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR2.viewModel belongs to this layout. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((ValidatePhotoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ValidatePhotoFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings contains 0x10, so all derived values are reread from
            // the new instance.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the @Bindable property. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner goes to the includes so that all LiveData observation follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonWithSpinner.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCountLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeHintLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeButtonBinding((ButtonWithSpinnerBinding) object, fieldId);
            case 3:
                return onChangeStatusLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountLiveData(LiveData CountLiveData, int fieldId) {
        // Only a whole-value change (BR2.all) counts. Any other field id is ignored and returns
        // false.
        if (fieldId == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintLiveData(MutableLiveData HintLiveData, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonBinding(ButtonWithSpinnerBinding ButtonBinding, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLiveData(LiveData StatusLiveData, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countLiveDataD = 0;
        Integer hintLiveDataD = null;
        LiveData<Integer> countLiveData = null;
        ValidatePhotoFragmentBindingImpl.ViewModelInvoker viewModelInvoker = null;
        LiveData<Integer> hintLiveData = null;
        ValidatePhotoFragmentViewModel viewModel = this.viewModel;
        boolean buttonandroidEnabled = false;
        boolean stateviewStateLoaded = false;
        boolean stateviewStateError = false;
        LiveData<ValidatePhotoFragmentViewModel.ViewState> stateLiveData = null;
        ValidatePhotoFragmentViewModel.ViewState stateLiveDataD = null;

        // 0x3b holds every bit that feeds a computed value, that is, all bits except 0x4. When
        // none of them is set, the locals keep their defaults, and the blocks that would use them
        // are skipped as well.
        if ((dirtyFlags & 0x3bL) != 0) {

            // Example: a count change alone gives flags 0x1. Then only this block and setSize run,
            // and the state, listener and index are left as they were.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    countLiveData = viewModel.getCardCount();
                }
                // Registering on each pass moves the observer to the new view model's LiveData,
                // and registering null drops the old observer.
                updateLiveDataRegistration(0, countLiveData);

                if (countLiveData != null) {
                    // a missing value counts as zero
                    countLiveDataD = safeUnbox(countLiveData.getValue());
                }
            }
            // The state is reread on 0x8, 0x10 or 0x20. A null view model or a null state leaves
            // all three flags false, which hides loading, error and content.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    stateLiveData = viewModel.getState();
                }
                updateLiveDataRegistration(3, stateLiveData);

                if (stateLiveData != null) {
                    stateLiveDataD = stateLiveData.getValue();
                }

                if (stateLiveDataD != null) {
                    stateviewStateLoaded = stateLiveDataD.isLoading();
                    stateviewStateError = stateLiveDataD.isFailed();
                }

                // Only CardsLoaded shows the main content, whatever isLoading and isFailed
                // returned.
                if (stateLiveDataD instanceof ValidatePhotoFragmentViewModel.ViewState.CardsLoaded) {
                    buttonandroidEnabled = true;
                }
            }
            // The listener depends on nothing but the view model, so it is refreshed only on 0x10
            // or 0x20. With a null view model it stays null.
            if ((dirtyFlags & 0x30L) != 0) {
                // reuses one listener for viewModel::confirm
                if (viewModel != null) {
                    if (this.viewModelInvoker == null) {
                        this.viewModelInvoker = new ValidatePhotoFragmentBindingImpl.ViewModelInvoker();
                    }
                    // The same invoker instance is returned for a non-null model, so the button
                    // keeps one Function0 across view-model swaps.
                    viewModelInvoker = this.viewModelInvoker.setViewModel(viewModel);
                }
            }
            // The index is read on 0x2, 0x10 or 0x20. It stays null when the LiveData holds no
            // value, and is passed on as null.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    hintLiveData = viewModel.getMutableCardIndex();
                }
                updateLiveDataRegistration(1, hintLiveData);

                if (hintLiveData != null) {
                    hintLiveDataD = hintLiveData.getValue();
                }
            }
        }

        // Text, enabled state and the confirm listener depend on no variable, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonWithSpinner.setText(getRoot().getResources().getString(R.string.isic_validate_photo_confirm_btn));
            this.buttonWithSpinner.setEnabled(true);
            this.confirmButton.setOnClickListener(mCallback9);
        }
        // The invoker and the view model reach the included layouts here, and only when the view
        // model changes.
        if ((dirtyFlags & 0x30L) != 0) {
            this.buttonWithSpinner.setOnClick(viewModelInvoker);
            this.mboundView5.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView5.getRoot(), stateviewStateLoaded);
            ViewBindingsKt.setVisibleOrGone(this.mboundView11.getRoot(), stateviewStateError);
            // mboundView1 is the content container, shown only for CardsLoaded.
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, buttonandroidEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Index and count are applied in separate blocks, so a change to one of them does not
            // reapply the other.
            PagerIndicatorsBindings.bindIndexSelected(this.pagerIndicators, hintLiveDataD);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.pagerIndicators.setSize(countLiveDataD);
        }
        // The includes run their pending work last, after receiving the new listener and view
        // model above, within this same pass.
        executeBindingsOn(buttonWithSpinner);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ValidatePhotoFragmentViewModel viewModel = this.viewModel;

        // sourceId is not checked, since mCallback9 is the only callback. A click while no view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }

    /**
     * Adapts viewModel::confirm to Function0<Unit> for the included button.
     */
    public static class ViewModelInvoker implements Function0<Unit> {
        /**
         * The model most recently set, on which invoke calls onContinue.
         */
        private ValidatePhotoFragmentViewModel value;

        @Override
        public Unit invoke() {
            this.value.onContinue();
            // Always returns null, never a Unit instance.
            return null;
        }

        public ViewModelInvoker setViewModel(ValidatePhotoFragmentViewModel value) {
            this.value = value;
            // A null model yields null, so a caller receives no handler at all.
            return this.value == null ? null : this;
        }
    }
}
