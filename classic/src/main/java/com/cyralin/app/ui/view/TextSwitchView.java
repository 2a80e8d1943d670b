/*
 * A row with a label and a switch, set up from XML attributes, that reports switch changes to one
 * listener and keeps its label and state across instance-state saving through Icepick. Taps on the
 * row toggle the switch, and the switch's own change callback is the single place the listener is
 * notified.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import icepick.Icepick;
import icepick.State;

import nl.jool.isic.R;

public final class TextSwitchView extends ConstraintLayout {
    private TextView textView;
    private SwitchCompat switchView;
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Written only in onSaveInstanceState and read in onRestoreInstanceState; at other times they
     * may be stale.
     */
    @State String mText;
    @State boolean mChecked;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_text_switch, this);

        textView = findViewById(R.id.text_view);
        switchView = findViewById(R.id.switch_view);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    com.cyralin.app.R.styleable.TextSwitchView,
                    0, 0);

            try {
                // A resource id of 0 means the text attribute is absent, so the label stays as the
                // layout sets it.
                int textResId = a.getResourceId(1, 0);
                if (textResId > 0) {
                    setText(getContext().getString(textResId));
                }

                // This runs before the switch change callback is attached below, so the initial
                // value never reaches a listener.
                final boolean checked = a.getBoolean(0, false);
                setChecked(checked);
            } finally {
                a.recycle();
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps do nothing without a listener. With one, the listener gets the new
                // value from the switch callback when setChecked changes it.
                if (checkedChangeListener != null) {
                    switchView.setChecked(!isChecked());
                }
            }
        });
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChange(isChecked);
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        // The saved value is reapplied through the switch, so a registered listener hears about it
        // when it differs from the current value.
        setText(mText);
        setChecked(mChecked);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Copies the live label and switch state into the @State fields just before Icepick writes
        // them.
        mText = textView.getText().toString();
        mChecked = switchView.isChecked();
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @SuppressWarnings("WeakerAccess")
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(boolean checked);
    }
}
