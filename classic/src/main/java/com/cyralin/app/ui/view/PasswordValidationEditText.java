/*
 * A password field that checks its text with PasswordValidator on every change and shows the
 * result through a second indicator icon, the error text style and the background tint. The
 * password rule text is set once as the layout's error and stays there; only its text appearance
 * switches between the neutral and error styles. Slot 0 keeps the show/hide toggle from the parent
 * class.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.cyralin.app.util.validation.PasswordValidator;
import com.cyralin.app.util.validation.exceptions.ValidationException;

import nl.jool.isic.R;

import timber.log.Timber;

public class PasswordValidationEditText extends PasswordHideShowEditText {

    /**
     * This initializer runs after the superclass constructor, and therefore after initViews;
     * afterwards only the validity watcher and its callbacks change it.
     */
    private boolean passwordInvalid = false;

    public PasswordValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);

        // Added after the parent's visibility watcher; since all onTextChanged calls run before
        // any afterTextChanged, the toggle is created in slot 0 before the validity icon in slot
        // 1.
        addTextWatcher(new PasswordValidityWatcher());

        setErrorEnabled(true);
        // Through the parent override, this also sets mErrorWasDisplayed to true.
        setError(getContext().getString(R.string.error_password_invalid));
        setErrorTextAppearance(R.style.style_text_form_subText);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The tint follows focus only while the password is valid; an invalid password
                // keeps its red tint.
                if(!passwordInvalid) {
                    if(!hasFocus) {
                        setEditTextTintRes(R.color.colorControl);
                    } else {
                        setEditTextTintRes(R.color.greeny_blue);
                    }
                }
            }
        });
    }

    public void setSecondIndicator(@DrawableRes int drawableRes) {
        // Slot 1 has no click listener.
        setIndicatorIconRes(1, drawableRes, null);
    }

    @Override
    protected int getIndicatorNumber() {
        return 2;
    }

    private class PasswordValidityWatcher extends DefaultWatcher {

        private void onInvalid() {
            passwordInvalid = true;

            setErrorTextAppearance(R.style.style_text_form_subText_error);
            setSecondIndicator(R.drawable.ic_input_error);
            setEditTextTintRes(R.color.tomato_red);
        }

        private void onValid() {
            passwordInvalid = false;

            setErrorTextAppearance(R.style.style_text_form_subText);
            setSecondIndicator(R.drawable.ic_input_success);
            setEditTextTintRes(R.color.greeny_blue);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();

            // A new validator is built for each change; any ValidationException marks the text
            // invalid and is logged.
            PasswordValidator validator = new PasswordValidator(password, false);
            try {
                validator.validate();
                onValid();
            } catch (ValidationException ex) {
                Timber.e(ex);
                onInvalid();
            }
        }
    }
}
