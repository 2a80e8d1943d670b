/*
 * Exposes the login screen's views as public final fields, so screen code can reach the email and
 * password inputs, the sign-in button and the text links without view lookups. The constructor
 * receives the mapped views from the implementing subclass and stores them in these fields.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.PasswordHideShowEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final TextView accountActivatedText;

  public final Button signInButton;

  public final EditText emailField;

  public final TextView forgotPasswordText;

  public final PasswordHideShowEditText passwordField;

  public final TextView signUpText;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountActivatedText, Button signInButton, EditText emailField,
      TextView forgotPasswordText, LinearLayout loginLayout, PasswordHideShowEditText passwordField,
      TextView signUpText) {
    // The local field count goes to the base class, which uses it to size its per-field observer
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountActivatedText = accountActivatedText;
    this.signInButton = signInButton;
    this.emailField = emailField;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordField = passwordField;
    this.signUpText = signUpText;
  }
}
