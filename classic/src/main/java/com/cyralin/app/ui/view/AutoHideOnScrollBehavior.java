/*
 * CoordinatorLayout behaviour for a Button that hides it while content scrolls down and shows it
 * while content scrolls up. It accepts every nested scroll and reacts to the vertical distance
 * consumed. After scrolling stops it posts a delayed show. Showing and hiding go through a lazily
 * built ViewAnimation based on a Y translation, and each runs only when the button's visibility
 * calls for it.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyralin.app.ui.animation.ViewAnimation;
import com.cyralin.app.ui.animation.YTranslationAnimation;

public class AutoHideOnScrollBehavior extends CoordinatorLayout.Behavior<Button> {

    /**
     * Created on first use; a no-argument Handler binds to the Looper of the thread that creates
     * it.
     */
    private Handler handler;
    private ViewAnimation viewAnimation;

    public AutoHideOnScrollBehavior() {

    }

    public AutoHideOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    private ViewAnimation getViewAnimation () {
        if (viewAnimation == null) {
            viewAnimation = new ViewAnimation(new YTranslationAnimation());
        }
        return viewAnimation;
    }

    /**
     * Returns true for every axis and type, so onNestedScroll and onStopNestedScroll are called
     * for all nested scrolls.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, Button child,
            View directTargetChild, View target, int nestedScrollAxes, int type) {
        return true;
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final Button child,
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);

        // Only dyConsumed decides: a positive value hides the button, a negative value shows it,
        // and zero changes nothing.
        if (dyConsumed > 0) {
            hideButton(child);
        } else if (dyConsumed < 0) {
            showButton(child);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, final Button child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Show the button again shortly after scrolling stops.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showButton(child);
            }
        }, 800);
    }

    private void showButton(Button child) {
        // The visibility check keeps a visible button from being animated again.
        if (child.getVisibility() != View.VISIBLE) {
            getViewAnimation().show(child, 400);
        }
    }

    private void hideButton(Button child) {
        // Hiding starts only from VISIBLE, so repeated downward scroll events do not restart the
        // animation.
        if (child.getVisibility() == View.VISIBLE) {
            getViewAnimation().hide(child, 200);
        }
    }
}
