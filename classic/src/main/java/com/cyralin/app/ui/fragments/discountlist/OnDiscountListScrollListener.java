/*
 * Slides the map button below the list while scrolling and brings it back afterwards. onScrolled
 * picks an action from the list position and the scroll direction. When none of those cases match,
 * it falls back to handleScrollState with the state saved by onScrollStateChanged: dragging hides
 * the button, and going idle schedules its return 800 ms later through the Handler. The isShown
 * and isHidden flags, set from animation callbacks, track where the button last settled.
 */
package com.cyralin.app.ui.fragments.discountlist;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.Button;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.ui.view.PaginatedRecyclerView;
import com.cyralin.app.ui.view.SimpleAnimatorListener;

public class OnDiscountListScrollListener extends RecyclerView.OnScrollListener {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private final Handler handler;
    private final Button button;
    private final ShowViewRunnable showRunnable;
    private final MoreItemsListener moreItemsListener;
    private final int bottomBarHeight;
    /**
     * Saved so onScrolled can fall back to the latest state, and the last delta can be reused when
     * scrolling goes idle.
     */
    private int scrollState;
    private int scrollDy;
    /**
     * The button starts shown, so isShown is set in the constructor and isHidden starts false.
     */
    private boolean isShown, isHidden;

    public OnDiscountListScrollListener(Handler handler,
                                        Button button,
                                        MoreItemsListener moreItemsListener,
                                        int bottomBarHeight) {
        this.handler = handler;
        this.button = button;
        this.moreItemsListener = moreItemsListener;
        isShown = true;
        showRunnable = new ShowViewRunnable();
        this.bottomBarHeight = bottomBarHeight;
    }

    /**
     * Dragging cancels any pending show, then hides the button if it is shown or stops its running
     * animation. Going idle reposts the show only when the button is hidden; removing the callback
     * first keeps at most one pending show.
     */
    private void handleScrollState(final int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            handler.removeCallbacks(showRunnable);
            if (isShown) hideButton(button);
            else button.animate().cancel();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (isHidden) {
                showRunnable.setView(button);
                handler.removeCallbacks(showRunnable);
                handler.postDelayed(showRunnable, 800);
            }
        }
    }

    private void hideButton(final View view) {
        // Moves the button down by bottomBarHeight pixels over 200 ms. animate() returns the
        // view's single animator, so setting a listener here replaces the one from an earlier
        // show.
        ViewPropertyAnimator animator = view.animate()
                .translationY(bottomBarHeight)
                .setInterpolator(INTERPOLATOR)
                .setDuration(200);
        animator.setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                isHidden = true;
            }
        });
        animator.start();
    }

    /**
     * Slides back to the resting position over 400 ms. If the show is cancelled, isShown becomes
     * false and a hide starts unless the button is already hidden.
     */
    private void showButton(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(0)
                .setInterpolator(INTERPOLATOR)
                .setDuration(400);
        animator.setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(final Animator animator) {
                isShown = false;
                if (!isHidden) {
                    hideButton(view);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                isShown = true;
            }
        });
        animator.start();
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        this.scrollState = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // re-evaluate the button with the last scroll delta once scrolling stops
            onScrolled(recyclerView, 0, scrollDy);
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        this.scrollDy = dy;
        final boolean scrollDown = dy > 0;

        // Example: a list shorter than the screen counts as both at the top and at the bottom, so
        // the first case applies and the button shows.
        final boolean scrolledToBottom = PaginatedRecyclerView.isAtBottom(recyclerView);
        final boolean moreItems = moreItemsListener.hasMoreItems();
        final boolean scrolledToTop = PaginatedRecyclerView.isAtTop(recyclerView);

        // both ends reached: show the button
        if (scrolledToTop && scrolledToBottom) {
            showButton(button);
        }
        // at the top and scrolling down: hide the button
        else if (scrolledToTop && scrollDown) {
            hideButton(button);
        }
        // at the end with nothing more to load, scrolling down: show the button
        else if (scrolledToBottom && !moreItems && scrollDown) {
            showButton(button);
        }
        // at the end with nothing more to load, not scrolling down: hide the button
        else if (scrolledToBottom && !moreItems && !scrollDown) {
            // Cancelling a running show fires its cancel callback, which clears isShown and may
            // start a hide itself; the explicit hide that follows makes sure one runs.
            button.animate()
                    .cancel();
            hideButton(button);
        }
        // handle the scroll state changes
        else {
            handleScrollState(this.scrollState);
        }
    }

    public interface MoreItemsListener {
        boolean hasMoreItems();
    }

    /**
     * A single instance is reused so that handler.removeCallbacks can find and drop a pending
     * show.
     */
    private class ShowViewRunnable implements Runnable {
        private View view;

        void setView(final View view) {
            this.view = view;
        }

        @Override
        public void run() {
            showButton(view);
        }
    }
}
