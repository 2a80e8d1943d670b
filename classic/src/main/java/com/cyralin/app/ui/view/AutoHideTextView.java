package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyralin.app.extensions.StringExtsKt;

/**
 * This view mimics the behaviour of the {@link androidx.appcompat.widget.AppCompatTextView AppCompatTextView} and adds automatic
 * hiding and displaying when there is no text.
 */
public final class AutoHideTextView extends AppCompatTextView {
    public AutoHideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every TextView setText overload ends here, so each text change updates visibility.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Null, empty or whitespace-only text makes the view GONE.
        setVisibility(StringExtsKt.isNullOrBlank(text) ? GONE : VISIBLE);
    }
}
