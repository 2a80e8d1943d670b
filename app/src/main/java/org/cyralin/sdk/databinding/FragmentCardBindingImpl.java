/*
 * Keeps the card fragment's views in step with a CardFragmentViewModel. The view model's
 * titleText, pageIndex and state LiveData are observed in slots 0, 1 and 2; each change sets its
 * own dirty bit, and executeBindings later reads only the values whose bits are set and pushes
 * them into text, visibility, colour, bitmap and pager indicator setters. The included error
 * screen binding is invalidated, handed the view model and executed together with this one, and
 * two click callbacks forward back button and card taps to the view model.
 */
package org.cyralin.sdk.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import org.cyralin.sdk.BR;
import org.cyralin.sdk.R;
import org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsView;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel;

public class FragmentCardBindingImpl extends FragmentCardBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {
  /**
   * The root, at index 0, includes the error screen layout, whose binding is placed at index 12 of
   * the bindings array.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Views that have ids but no binding expression, placed after the bound ones at indexes 13 and
   * 14, which makes 15 slots in all.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = new IncludedLayouts(15);
      sIncludes.setIncludes(0, new String[]{"isic_layout_error_screen"}, new int[]{12}, new int[]{R.layout.isic_layout_error_screen});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.vp_cards, 13);
      sViewsWithIds.put(R.id.tv_swipe_hint, 14);
  }

  /**
   * Bits: 0x1 title, 0x2 page index, 0x4 state, 0x8 view model, 0x10 full rebind. It starts with
   * all bits set, and the constructor's invalidateAll narrows it to 0x10 before the first bind.
   */
  private long mDirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  private final ErrorScreenBinding errorScreen;

  private final ConstraintLayout cardLayout;

  private final CardView cardView;

  private final TextView titleText;

  private final ScrollView scrollView;

  private final ProgressBar progressBar;

  private final View.OnClickListener firstClickListener;

  private final android.view.View.OnClickListener secondClickListener;

  public FragmentCardBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the inflated view tree and fills the 15 slots using the views' tags
    // together with the two static tables above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentCardBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 3 is the number of LiveData slots that onFieldChange handles, one each for the title,
    // the page index and the state.
    super(bindingComponent, root, 3, (FrameLayout) bindings[1]
        , (ImageButton) bindings[3]
        , (ImageView) bindings[11]
        , (ImageView) bindings[4]
        , (PagerIndicatorsView) bindings[8]
        , (TextClock) bindings[6]
        , (TextView) bindings[14]
        , (ViewPager2) bindings[13]
        );
    // Binding tags are cleared once mapping is done; the root is given its own tag afterwards by
    // setRootTag.
    this.container.setTag(null);
    this.backButton.setTag(null);
    this.cardImage.setTag(null);
    this.statusIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorScreen = (ErrorScreenBinding) bindings[12];
    // Registers the include as owned by this binding.
    setContainedBinding(this.errorScreen);
    this.cardLayout = (ConstraintLayout) bindings[10];
    this.cardLayout.setTag(null);
    this.cardView = (CardView) bindings[2];
    this.cardView.setTag(null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag(null);
    this.scrollView = (ScrollView) bindings[7];
    this.scrollView.setTag(null);
    this.progressBar = (ProgressBar) bindings[9];
    this.progressBar.setTag(null);
    this.pagerIndicators.setTag(null);
    this.clock.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 come back to onViewClick and decide which view model method runs for the
    // tap.
    this.firstClickListener = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
    this.secondClickListener = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 2);
    // Forces the first executeBindings pass to set every value and to attach both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 instead of OR-ing it in loses no work, because 0x10 falls inside every
        // mask that executeBindings tests.
        mDirtyFlags = 0x10L;
    }
    this.errorScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True when either this binding or the included error screen still has bindings to run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.errorScreen.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false, so the caller knows this
    // layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((CardFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final CardFragmentViewModel variable) {
    this.viewModel = variable;
    synchronized(this) {
      // 0x8 reruns every block derived from the view model, re-reading all three LiveData, but not
      // the listener block, which needs 0x10.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // These slot numbers match the updateLiveDataRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((LiveData) object, fieldId);
      case 1 :
        return onPageChanged((MutableLiveData) object, fieldId);
      case 2 :
        return onCardStateChanged((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(LiveData ViewModelTitleText, final int fieldId) {
    // A LiveData change arrives as BR._all; any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onPageChanged(MutableLiveData ViewModelPageIndex, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Setting 0x2 reruns only the pager indicator block, whose mask is 0x1a.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onCardStateChanged(LiveData ViewModelState, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Setting 0x4 reruns the state block, which updates ten views in one pass.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CardFragmentViewModel viewModel = this.viewModel;
    LiveData viewModelPageIndex = null;
    int viewModelStateConsumed = 0;
    Bitmap viewModelStateOverlayBitmap = null;
    boolean viewModelStateIsErrorBoolean_0 = false;
    boolean viewModelStateMarkConsumed = false;
    String titleValue = null;
    int cardViewAndroidColor = 0;
    boolean viewModelStateIsExpired = false;
    boolean containerViewModelStateValue = false;
    CardFragmentViewModel.ViewState viewModelState = null;
    boolean viewModelStateIsLoading = false;
    Integer viewModelPageIndexValue = null;
    LiveData viewModelTitleText = null;
    LiveData viewModelState1 = null;
    boolean viewModelStateIsValid = false;

    // Example: after only onTitleChanged, dirtyFlags is 0x1; 0x1 & 0x19 is nonzero while 0x1 &
    // 0x1a and 0x1 & 0x1c are zero, so only the title is read and set.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.titleText
                viewModelTitleText = viewModel.getTitleText();
            }
            // Called even when the LiveData is null, so the slot's earlier observer is dropped
            // when the view model changes or is cleared.
            updateLiveDataRegistration(0, viewModelTitleText);

            if (viewModelTitleText != null) {
                // A null view model or LiveData leaves titleValue null.
                titleValue = (String) viewModelTitleText.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                // read viewModel.pageIndex
                viewModelPageIndex = viewModel.getPageIndex();
            }
            updateLiveDataRegistration(1, viewModelPageIndex);

            if (viewModelPageIndex != null) {
                viewModelPageIndexValue = (Integer) viewModelPageIndex.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState1 = viewModel.getState();
                }
                updateLiveDataRegistration(2, viewModelState1);

                if (viewModelState1 != null) {
                    viewModelState = (CardFragmentViewModel.ViewState) viewModelState1.getValue();
                }

                // With no state every flag stays false and the image count stays 0.
                if (viewModelState != null) {
                    viewModelStateIsErrorBoolean_0 = viewModelState.isError();
                    viewModelStateIsExpired = viewModelState.isExpired();
                    viewModelStateMarkConsumed = viewModelState.getHasOverlayImage();
                    viewModelStateIsValid = viewModelState.isValid();
                    viewModelStateIsLoading = viewModelState.isLoading();
                    viewModelStateConsumed = viewModelState.getImageCount();
                    viewModelStateOverlayBitmap = viewModelState.getOverlayBitmap();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelStateIsExpired) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // expired cards get their own background colour
                cardViewAndroidColor = ViewDataBinding.getColorFromResource(cardView, viewModelStateIsExpired
                    ? R.color.isic_common_expired_background
                    : R.color.isic_common_dark_neutral_background);
                // Loading hides the container and the scroll view and shows the progress bar; with
                // no state isLoading is false, so the content shows and the spinner stays hidden.
                containerViewModelStateValue = !viewModelStateIsLoading;
        }
    }

    // Mask 0x1c covers a state change, a new view model or a full rebind. Example: a valid state
    // shows both statusIcon and the clock.
    if ((dirtyFlags & 0x1cL) != 0) {
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.container, containerViewModelStateValue);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ImageViewBindingsKt.bindBitmap(this.cardImage, viewModelStateOverlayBitmap);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.statusIcon, viewModelStateIsValid);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.errorScreen.getRoot(), viewModelStateIsErrorBoolean_0);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.cardLayout, viewModelStateMarkConsumed);
        this.cardView.setCardBackgroundColor(cardViewAndroidColor);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.scrollView, containerViewModelStateValue);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelStateIsLoading);
        // The indicator count follows the state's image count, and is 0 when there is no state.
        this.pagerIndicators.setSize(viewModelStateConsumed);
        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.clock, viewModelStateIsValid);
    }
    // Listeners are attached only on a full rebind, because they are fixed at construction and
    // never change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.backButton.setOnClickListener(this.firstClickListener);
        this.cardLayout.setOnClickListener(this.secondClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Hands the error screen the same view model each time it changes, so its own bindings
        // read from that object.
        this.errorScreen.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsBindings.bindIndexSelected(this.pagerIndicators, viewModelPageIndexValue);
    }
    // Runs the include's pending bindings after this binding has given it the view model.
    executeBindingsOn(errorScreen);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded so that the included error screen's LiveData is observed with the same lifecycle
    // as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    this.errorScreen.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onViewClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    CardFragmentViewModel viewModel = this.viewModel;

    // Source 1 is the back button and asks the view model to dismiss; source 2 is the card layout
    // and clears its overlay. With a null view model either tap does nothing.
    switch(sourceId) {
        case 1: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.dismiss();
            }
            break;
        }
        case 2: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.clearOverlay();
            }
            break;
        }
    }
}
}
