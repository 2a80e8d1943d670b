/*
 * A radio button used as a page indicator dot, whose button drawable comes from a supplied
 * Drawable or resource id, with viewpager_indicator_selector as the fallback.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import nl.jool.isic.R;

public class IndicatorView extends AppCompatRadioButton {

    private Drawable indicatorDots;

    public IndicatorView(@NonNull Context context, Drawable indicatorDots) {
        super(context);

        this.indicatorDots = indicatorDots;
        updateButtonDrawable();
    }

    private void updateButtonDrawable() {
        // newDrawable() from the constant state gives this view its own Drawable instance, so
        // indicators built from one source each keep their own state. If the drawable is null or
        // has no constant state, the default selector is used instead.
        Drawable.ConstantState drawableConstant = null;
        if(indicatorDots != null) {
            drawableConstant = indicatorDots.getConstantState();
        }

        if(drawableConstant != null) {
            setButtonDrawable(drawableConstant.newDrawable());
        } else {
            setButtonDrawable(R.drawable.viewpager_indicator_selector);
        }
    }

    public void setIndicatorDots(@DrawableRes int indicatorDotsId) {
        setIndicatorDots(ContextCompat.getDrawable(getContext(), indicatorDotsId));
    }

    /**
     * Sets the other three sides to 0, replacing any padding set earlier, including by
     * setPaddingTop; setPaddingTop does the same.
     */
    public void setPaddingRight(int paddingRight) {
        setPadding(0, 0, paddingRight, 0);
    }

    public void setPaddingTop(int paddingTop) {
        setPadding(0, paddingTop, 0, 0);
    }

    public void setIndicatorDots(Drawable indicatorDots) {
        this.indicatorDots = indicatorDots;
        updateButtonDrawable();
    }
}
