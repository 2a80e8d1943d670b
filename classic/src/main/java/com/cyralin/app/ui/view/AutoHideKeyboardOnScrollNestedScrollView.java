/*
 * A NestedScrollView that hides the soft keyboard on every scroll change, through a listener set
 * in its constructor.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.cyralin.app.util.KeyboardUtils;

/**
 * Hides the soft keyboard whenever the content scrolls, like AutoHideKeyboardOnScrollRecyclerView.
 */
public class AutoHideKeyboardOnScrollNestedScrollView extends NestedScrollView {

    public AutoHideKeyboardOnScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Runs on each scroll step, so one drag calls hideKeyboard many times; a later
                // setOnScrollChangeListener call replaces this behaviour.
                KeyboardUtils.hideKeyboard(view);
            }
        });
    }
}
