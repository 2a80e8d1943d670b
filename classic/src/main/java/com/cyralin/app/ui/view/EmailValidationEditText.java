/*
 * Email input built on IconDecoratedEditText that shows validation state through an error text, an
 * indicator icon and the inner field's tint. initViews turns on error display and adds a watcher
 * that clears the state when the text becomes blank. setError and the wrapped focus listener both
 * choose the tint. Red marks an error; without one, greeny_blue means focused and colorControl
 * means idle. Callers set the error or success icon themselves through showErrorIcon and
 * showSuccessIcon.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import com.cyralin.app.extensions.StringExtsKt;

import nl.jool.isic.R;

/**
 * An edit text that shows the validation state of an entered email address.
 */
public class EmailValidationEditText extends IconDecoratedEditText {

    public EmailValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        setErrorTextAppearance(R.style.style_text_form_subText_error);
        // Error display is enabled once at setup, so setError can show text from then on.
        setErrorEnabled(true);

        // The watcher is attached to the inner editText, the field the user types in.
        editText.addTextChangedListener(new EmailWatcher());
    }

    public void showErrorIcon() {
        setIndicatorIconRes(0, R.drawable.ic_input_error, null);
    }

    public void showSuccessIcon() {
        setIndicatorIconRes(0, R.drawable.ic_input_success, null);
    }

    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        editText.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    private boolean isErrorVisible() {
        // Visibility of the indicator container stands for the error state here, not the error
        // text itself.
        return indicatorContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // Tint order: a non-blank error gives tomato_red; otherwise greeny_blue if the inner field
        // has focus, else colorControl.
        if (!StringExtsKt.isNullOrBlank(error)) {
            setEditTextTintRes(R.color.tomato_red);
        } else if (editText.isFocused()) {
            setEditTextTintRes(R.color.greeny_blue);
        } else {
            setEditTextTintRes(R.color.colorControl);
        }
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        // The listener is placed on the inner field, not on this view. The caller's listener runs
        // first, then the indicator and tint updates, and a null listener would throw there.
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listener.onFocusChange(v, hasFocus);

                String text = getText();
                // Blank text with indicators showing hides them; non-blank text with indicators
                // hidden shows them. Any other case is left as it is.
                if (StringExtsKt.isNullOrBlank(text) && isErrorVisible()) {
                    hideIndicators();
                } else if (!StringExtsKt.isNullOrBlank(text) && !isErrorVisible()) {
                    showIndicators();
                }

                // The focus tint applies only without an error, so a red error tint survives focus
                // changes.
                if (getError() == null) {
                    if (hasFocus) {
                        setEditTextTintRes(R.color.greeny_blue);
                    } else {
                        setEditTextTintRes(R.color.colorControl);
                    }
                }
            }
        });
    }

    private class EmailWatcher extends DefaultWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Only blank text is handled. setError(null) re-tints through the override, and then
            // greeny_blue is set whether or not the field has focus.
            if (StringExtsKt.isNullOrBlank(s.toString())) {
                setError(null);
                hideIndicators();
                setEditTextTintRes(R.color.greeny_blue);
            }
        }
    }
}
