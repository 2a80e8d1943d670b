/*
 * EditText for a card number that shows an example format as its hint and moves the cursor to the
 * end whenever non-blank text is set.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyralin.app.extensions.StringExtsKt;

import nl.jool.isic.R;

public final class CardNumberView extends AppCompatEditText {
    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHint();
    }

    private void initHint() {
        // The hint is the localized "for example" label, a space, and the sample number.
        setHint(String.format("%s %s",  getResources().getString(R.string.general_for_example), "S 123 456 789 012 X"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Blank or null text leaves the selection alone; otherwise the cursor goes after the last
        // character.
        if (!StringExtsKt.isNullOrBlank(text)) {
            setSelection(length());
        }
    }
}
