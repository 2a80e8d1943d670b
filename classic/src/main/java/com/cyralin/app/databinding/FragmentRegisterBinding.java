/*
 * Gives the registration screen's binding direct references to its form views, including the
 * inputs that validate the email and the password. It declares no bindable variables, so a
 * subclass only has to wire up views.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.EmailValidationEditText;
import com.cyralin.app.ui.view.PasswordValidationEditText;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

    public final CheckBox agreementCheck;
    public final Button registerButton;
    public final EmailValidationEditText emailField;
    /**
     * The confirmation field uses the same email-validating type as the main email field.
     */
    public final EmailValidationEditText confirmEmailField;
    public final TextView nameView;
    public final PasswordValidationEditText passwordField;
    public final TextView studentIdView;

    /**
     * The fields are final and set only here, so a subclass must resolve every view before it
     * calls this constructor.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreementCheck, Button registerButton, EmailValidationEditText emailField, EmailValidationEditText confirmEmailField, LinearLayout layoutButton, LinearLayout layoutConfirmEmail, LinearLayout layoutEmail, LinearLayout layoutPassword, LinearLayout layoutValid, TextView nameView, PasswordValidationEditText passwordField, TextView studentIdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheck = agreementCheck;
        this.registerButton = registerButton;
        this.emailField = emailField;
        this.confirmEmailField = confirmEmailField;
        this.nameView = nameView;
        this.passwordField = passwordField;
        this.studentIdView = studentIdView;
    }
}
