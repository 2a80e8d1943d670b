// Stand-in for castorflex's VerticalViewPager (the served 19.0.1 is built on android.support.v4, not androidx): the androidx ViewPager turned on its side, pages stacked and swiped vertically.
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

  public VerticalViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Each page is moved back from its horizontal slot to one above or below.
    setPageTransformer(true, (page, position) -> {
      page.setTranslationX(page.getWidth() * -position);
      page.setTranslationY(page.getHeight() * position);
    });
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  /** Swaps the event's axes, so the horizontal pager reads a vertical swipe as a horizontal one. */
  private MotionEvent swapAxes(MotionEvent event) {
    float width = getWidth();
    float height = getHeight();
    event.setLocation(event.getY() / height * width, event.getX() / width * height);
    return event;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercepted = super.onInterceptTouchEvent(swapAxes(event));
    // The children get the event as it was.
    swapAxes(event);
    return intercepted;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(swapAxes(event));
  }
}
