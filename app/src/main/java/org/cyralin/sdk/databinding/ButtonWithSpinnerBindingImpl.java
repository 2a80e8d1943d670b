/*
 * Implements the button-with-spinner binding. It records which variables changed as bits in
 * mDirtyFlags, and executeBindings applies only the view updates those bits affect. Each setter
 * stores its value, sets its bit under the lock and requests a rebind. invalidateAll sets bit
 * 0x10, which forces every update and is the only case that installs the click listeners. Both
 * buttons' listeners reach onViewClick, which calls onClick as it stands at click time, so
 * changing onClick needs no view update.
 */
package org.cyralin.sdk.databinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.cyralin.sdk.BR;

public class ButtonWithSpinnerBindingImpl extends ButtonWithSpinnerBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  private final RelativeLayout rootLayout;

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  public ButtonWithSpinnerBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // Maps four views: index 0 is the root RelativeLayout, 1 the secondary button, 2 the progress
    // bar and 3 the primary button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonWithSpinnerBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[3]
        , (MaterialButton) bindings[1]
        , (ProgressBar) bindings[2]
        );
    // Clears the tags that marked these views for mapping.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 come back as sourceId in onViewClick.
    this.firstClickListener = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
    this.secondClickListener = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 2);
    // Schedules the first full bind; the click listeners are attached only then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, final Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type fails its cast with ClassCastException.
    if (BR.isEnabled == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.buttonText == variableId) {
      setText((String) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((Function0<Unit>) variable);
    }
    else if (BR.isLoading == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(final Boolean variable) {
    this.enabled = variable;
    synchronized(this) {
      // Bit 0x1 feeds only the 0x11 checks in executeBindings, the button visibility updates.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isEnabled);
    super.requestRebind();
  }

  @Override
  public void setText(final String variable) {
    this.text = variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.buttonText);
    super.requestRebind();
  }

  @Override
  public void setOnClick(final Function0<Unit> variable) {
    this.onClick = variable;
    synchronized(this) {
      // Bit 0x4 matches no mask in executeBindings, since clicks read the field directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  public void setLoading(final Boolean variable) {
    this.loading = variable;
    synchronized(this) {
      // Bit 0x8 falls under the 0x18 and 0x1a masks: button enabled states, spinner and secondary
      // text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter called during binding marks bits for the
    // next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Boolean enabledValue = this.enabled;
    final String textValue = this.text;
    final Boolean loadingValue = this.loading;
    boolean loadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
    boolean enabledValueNot = false;
    boolean loadingValue_1 = false;

    if ((dirtyFlags & 0x11L) != 0) {
      // safeUnbox turns null into false, so an unset enabled makes this true.
      enabledValueNot = !ViewDataBinding.safeUnbox(enabledValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      loadingValue_1 = ViewDataBinding.safeUnbox(loadingValue);
      if((dirtyFlags & 0x1aL) != 0) {
        if(loadingValue_1) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x18L) != 0) {
        // Example: loading true gives false here, which disables both buttons while the spinner is
        // shown.
        loadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(!loadingValue_1);
      }
    }

    // the secondary button shows no text while loading
    final String androidxDatabindingViewDataBindingConvertBindableToStringText = (dirtyFlags & 0x1aL) != 0 
        ? loadingValue_1 
            ? 
            "" 
            : textValue
        : null
    ;
    if ((dirtyFlags & 0x18L) != 0) {
        this.primaryButton.setEnabled(loadingAndroidxDatabindingViewDataBindingSafeUnboxLoading);
        this.secondaryButton.setEnabled(loadingAndroidxDatabindingViewDataBindingSafeUnboxLoading);

        org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.progressBar, loadingValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The primary button gets source id 2 and the secondary id 1; both ids invoke onClick the
      // same way.
      this.primaryButton.setOnClickListener(this.secondClickListener);
      this.secondaryButton.setOnClickListener(this.firstClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // The primary button keeps its text even while loading.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, textValue);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Example: enabled true passes false for the primary button and true for the secondary one,
      // so the two receive opposite values whenever enabled is non-null.
      org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.primaryButton, enabledValueNot);
      org.cyralin.sdk.internal.virtualid.presentation.databinding.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, enabledValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, androidxDatabindingViewDataBindingConvertBindableToStringText);
    }
  }

  @Override
  public final void onViewClick(int sourceId , View callbackArg_0) {
    // onClick != null
    boolean onClickJavaLangObjectNull = false;
    // Read once into a local so the null check and the invoke see the same function.
    Function0<Unit> onClick = this.onClick;

    // A sourceId other than 1 or 2 does nothing, and so does a click while onClick is null.
    switch(sourceId) {
        case 1: {
            onClickJavaLangObjectNull = (onClick) != (null);
            if (onClickJavaLangObjectNull) {
                Unit result = (Unit) onClick.invoke();
            }
            break;
        }
        case 2: {
            onClickJavaLangObjectNull = (onClick) != (null);
            if (onClickJavaLangObjectNull) {
                Unit result = (Unit) onClick.invoke();
            }
            break;
        }
    }
}
}
