/*
 * Static helpers that each forward one value unchanged to a ViewPagerIndicator setter: the
 * background color, the page count and the drawable used for the indicator dots. None of them
 * checks or changes its argument.
 */
package com.cyralin.app.databinding;

import android.graphics.drawable.Drawable;

import com.cyralin.app.ui.view.ViewPagerIndicator;

public final class ViewPagerIndicatorBindingAdapter {

    public static void bindBackgroundColor(ViewPagerIndicator indicator,
                                           int color) {
        indicator.setBackgroundColor(color);
    }

    public static void bindViewPagerCount(ViewPagerIndicator indicator,
                                          int count) {
        indicator.setViewPagerCount(count);
    }

    public static void bindIndicatorDots(ViewPagerIndicator indicator,
                                         Drawable drawable) {
        indicator.setIndicatorDots(drawable);
    }
}
