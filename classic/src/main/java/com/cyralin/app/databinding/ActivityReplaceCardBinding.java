/*
 * Base binding for the replace card screen. It exposes the card number view and the confirm button
 * as public fields, each stored as an implementing constructor passes it in.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CardNumberView;

public abstract class ActivityReplaceCardBinding extends ViewDataBinding {
  public final CardNumberView cardNumberView;

  public final Button confirmButton;

  protected ActivityReplaceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardNumberView cardNumberView, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberView = cardNumberView;
    this.confirmButton = confirmButton;
  }
}
