/*
 * Exposes the card number and student name fields, the check button and the login text as public
 * final fields, set once by the subclass constructor. It also keeps one boolean, mHasError, which
 * the subclass applies to the check button when bindings run. getHasError returns the stored
 * value; setHasError is left to the subclass.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The card number and holder name to check a card.
 */
public abstract class FragmentCardVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText cardNumber;

  @NonNull
  public final android.widget.Button checkButton;

  @NonNull
  public final android.widget.TextView loginText;

  @NonNull
  public final android.widget.EditText studentName;

  /**
   * False until setHasError runs.
   */
  protected boolean mHasError;

  protected FragmentCardVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText cardNumber,
      android.widget.Button checkButton,
      android.widget.TextView loginText,
      android.widget.EditText studentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.checkButton = checkButton;
    this.loginText = loginText;
    this.studentName = studentName;
  }

  public boolean getHasError() {
    return mHasError;
  }

  public abstract void setHasError(boolean hasError);
}
