/*
 * A password field with an eye icon in indicator slot 0 that switches between masked and plain
 * text. mShowingPassword decides both the transformation method and which icon is shown. A text
 * watcher shows the icon once there is text, hides it when the field is emptied, and clears a
 * displayed error on the next edit. Both flags survive recreation through Icepick.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import icepick.Icepick;
import icepick.State;

import nl.jool.isic.R;

public class PasswordHideShowEditText extends IconDecoratedEditText {

    /**
     * false means masked; initViews sets it explicitly because it runs inside the constructor.
     */
    @State boolean mShowingPassword;
    /**
     * Set by both error setters so the watcher knows whether to clear an error on the next
     * keystroke.
     */
    @State boolean mErrorWasDisplayed;

    public PasswordHideShowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateToggleIcon() {
        // The icon follows the current state: ic_show_password while the text is plain,
        // ic_hide_password while masked. Repeat calls reuse slot 0 and only swap the drawable and
        // listener.
        setIndicatorIconRes(0, mShowingPassword ? R.drawable.ic_show_password : R.drawable.ic_hide_password, new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });

        showIndicators();
    }

    private void applyTransformationMethod() {
        // null removes the masking; otherwise the shared PasswordTransformationMethod instance
        // hides each character.
        editText.setTransformationMethod(mShowingPassword ?
                null :
                PasswordTransformationMethod.getInstance());
    }

    private void togglePasswordVisibility() {
        mShowingPassword = !mShowingPassword;

        // Changing the transformation method can move the cursor, so the selection is read here
        // and restored after the change.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();

        applyTransformationMethod();
        updateToggleIcon();

        editText.setSelection(selectionStart, selectionEnd);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);

        mShowingPassword = false;

        applyTransformationMethod();

        setSaveEnabled(true);

        // Text already present after super.initViews gets the icon now; an empty field waits for
        // the watcher to show it.
        if(!TextUtils.isEmpty(getText())) {
            updateToggleIcon();
        }

        addTextWatcher(new TextVisibilityWatcher());
        // Set last so it overrides any typeface chosen by the input type applied in
        // super.initViews.
        editText.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        // initViews has already applied masking, so only the plain-text state needs to be applied
        // again.
        if(mShowingPassword) {
            applyTransformationMethod();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);

        // Any non-null error counts as displayed, including an empty one.
        mErrorWasDisplayed = error != null;
    }

    @Override
    public void setFloatingError(CharSequence error) {
        super.setFloatingError(error);

        mErrorWasDisplayed = error != null;
    }

    private final class TextVisibilityWatcher extends DefaultWatcher {

        private boolean isIndicatorVisible() {
            return indicatorContainer.getVisibility() == VISIBLE;
        }

        private void hideError() {
            // setFloatingError(null) goes through the override and resets mErrorWasDisplayed to
            // false, so this runs once per displayed error.
            setFloatingError(null);
            hideIndicators();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before onTextChanged, so indicators hidden here come back there when the new
            // text is non-empty.
            if(mErrorWasDisplayed) {
                hideError();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing "a" into an empty field gives length 1 with the indicators hidden, so the
            // icon is shown; deleting the last character gives length 0 and hides them.
            if(s.length() > 0 && !isIndicatorVisible()) {
                updateToggleIcon();
            } else if(s.length() == 0) {
                hideIndicators();
            }
        }
    }
}
