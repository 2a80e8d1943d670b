/*
 * Holds the e-mail field and message text of a password recovery dialog, together with one boolean
 * that the subclass applies to the e-mail field when bindings run. getBoolValue returns the stored
 * value; setBoolValue is left to the subclass.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The e-mail to send a new password to.
 */
public abstract class DialogRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText emailAddress;

  @NonNull
  public final android.widget.TextView message;

  /**
   * False until setBoolValue runs.
   */
  protected boolean mBoolValue;

  protected DialogRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText emailAddress,
      android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddress = emailAddress;
    this.message = message;
  }

  public boolean getBoolValue() {
    return mBoolValue;
  }

  public abstract void setBoolValue(boolean boolValue);
}
