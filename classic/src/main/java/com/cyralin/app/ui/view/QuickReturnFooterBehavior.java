/*
 * Slides a CoordinatorLayout child off the bottom edge once vertical nested scrolling has moved
 * further than the child's height in one direction, and slides it back on the first scroll the
 * other way. onStartNestedScroll accepts only vertical scrolls. onNestedPreScroll sums the scroll
 * in scrollOffset and picks hide or show. The showing and hiding flags keep the same animation
 * from starting twice. When the direction flips, the running animation is cancelled, and its
 * cancel callback starts the opposite animation at once.
 */
package com.cyralin.app.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Sum of dy since the last change of scroll direction; its sign gives the direction of the
     * current run.
     */
    private int scrollOffset;
    private boolean showing;
    private boolean hiding;

    @SuppressWarnings("unused")
    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hide(final View view) {
        hiding = true;
        final ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A hide cut short by a direction flip turns straight into a show, unless a show
                // is already running.
                hiding = false;
                if (!showing) {
                    show(view);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hiding = false;
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    private void show(final View view) {
        showing = true;

        final ViewPropertyAnimator animator = view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                showing = false;
                if (!hiding) {
                    hide(view);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {
        // The direction flipped, so the count restarts and the threshold below is measured in the
        // new direction only; cancelling here fires the cancel callbacks above.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            child.animate().cancel();
            scrollOffset = 0;
        }

        scrollOffset += dy;

        // For a 56 px child, dy 30 then 30 gives 60, which passes 56 and hides it. A following dy
        // of -5 resets the sum to 0 and lands at -5, which shows it again.
        if (scrollOffset > child.getHeight() && child.getVisibility() == View.VISIBLE && !hiding) {
            hide(child);
        } else if (scrollOffset < 0 && child.getVisibility() == View.INVISIBLE && !showing) {
            show(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View
            directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
