/*
 * RecyclerView that calls KeyboardUtils.hideKeyboard on every scroll state change, so scrolling
 * the list also hides the keyboard.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.util.KeyboardUtils;

public class AutoHideKeyboardOnScrollRecyclerView extends RecyclerView {

    public AutoHideKeyboardOnScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    private void setupScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // This runs on each state change, including when scrolling settles to idle, not
                // only when scrolling starts.
                KeyboardUtils.hideKeyboard(view);
            }
        });
    }
}
