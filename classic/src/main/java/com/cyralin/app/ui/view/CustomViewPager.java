/*
 * ViewPager whose swipe paging can be switched off with setPagingEnabled. When it is off, both
 * touch hooks return false without calling the ViewPager code.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts enabled, so the pager behaves like a plain ViewPager until this is turned off.
     */
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            // With paging off the pager never intercepts, so child views still receive their
            // touches.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        } else {
            // Returns false without handing the event to ViewPager, so swipes do not change pages.
            return false;
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
