/*
 * A RadioGroup of IndicatorView dots, one per pager page, with the dot for the current page
 * checked. viewPagerCount drives the number of children: updateIndicators adds or removes dots to
 * match it and reapplies the drawable, setIndicatorPadding spaces them, and setViewPager ties
 * count and selection to a ViewPager. Drawable, padding and count come from XML attributes or
 * defaults in init.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import nl.jool.isic.R;

public class ViewPagerIndicator extends RadioGroup {

    private int indicatorPadding;
    private int viewPagerCount;
    private Drawable indicatorDrawable;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private int dimenPixels(@DimenRes int res) {
        return getResources().getDimensionPixelSize(res);
    }

    private void init(AttributeSet attrs) {

        // These locals shadow the fields; the setters called below are what write the fields.
        final int indicatorDotsResId;
        final int indicatorPadding;
        final int viewPagerCount;

        Context context = getContext();

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.ViewPagerIndicator,
                    0, 0);

            try {
                indicatorDotsResId = a.getResourceId(0,
                        R.drawable.viewpager_indicator_selector);
                indicatorPadding = a.getDimensionPixelSize(2,
                        dimenPixels(R.dimen.viewpager_indicator_padding_default));
                // A missing count attribute gives 0, so there are no dots until a count or pager
                // is set.
                viewPagerCount = a.getInt(1, 0);
            } finally {
                a.recycle();
            }
        } else {
            indicatorDotsResId = R.drawable.viewpager_indicator_selector;
            indicatorPadding = dimenPixels(R.dimen.viewpager_indicator_padding_default);
            viewPagerCount = 0;
        }

        setOrientation(LinearLayout.HORIZONTAL);

        setIndicatorDots(indicatorDotsResId);
        setIndicatorPadding(indicatorPadding);
        setViewPagerCount(viewPagerCount);

        updateIndicators();
    }

    private void updateIndicators() {
        // notify we need actually to update indicators
        IndicatorView indicatorView;
        // Going up to the larger of wanted and present counts covers growing and shrinking in one
        // pass. With 2 wanted and 4 present, steps 2 and 3 both remove index 2. With 3 wanted and
        // 1 present, steps 1 and 2 find no child and add one each.
        for (int i = 0, max = Math.max(viewPagerCount, getChildCount()); i < max; i++) {
            indicatorView = (IndicatorView)getChildAt(i);
            if (i >= viewPagerCount) {
                // shrink the list; the later dots move down, so each surplus one is at viewPagerCount
                removeViewAt(viewPagerCount);
            } else if (indicatorView == null) {
                // extend the list
                indicatorView = new IndicatorView(getContext(), indicatorDrawable);
                indicatorView.setChecked(false);
                applyPadding(indicatorView, indicatorPadding);
                addView(indicatorView);
            } else {
                ((IndicatorView) getChildAt(i)).setIndicatorDots(indicatorDrawable);
            }
        }
    }

    private void applyPadding(IndicatorView indicatorView, int indicatorPadding) {
        // init sets horizontal orientation, so dots spaced from it get right padding.
        if (getOrientation() == VERTICAL) {
            indicatorView.setPaddingTop(indicatorPadding);
        } else {
            indicatorView.setPaddingRight(indicatorPadding);
        }
    }

    private void setIndicatorDots(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // An unresolvable resource leaves the current drawable as it is.
        if (drawable != null) {
            setIndicatorDots(drawable);
        }
    }

    private void setIndicatorPadding(int res) {

        int indicatorPadding = res;

        // dummy check if the indicatorPadding is lower than default
        int defaultIndicatorPadding = dimenPixels(R.dimen.viewpager_indicator_padding_default);
        // Values below the default dimension are raised to it; 2 px against a default of 8 px
        // becomes 8 px.
        if (indicatorPadding < defaultIndicatorPadding) {
            indicatorPadding = defaultIndicatorPadding;
        }

        this.indicatorPadding = indicatorPadding;

        IndicatorView indicatorView;
        // Only the first viewPagerCount - 1 existing dots are updated here; dots added later get
        // the padding in updateIndicators.
        for (int i = 0; i < viewPagerCount - 1; i++) {
            indicatorView = ((IndicatorView)getChildAt(i));
            if (indicatorView != null) {
                applyPadding(indicatorView, indicatorPadding);
            }
        }
    }

    public void setCurrentItem(int position) {
        // Positions outside 0 to viewPagerCount - 1 are ignored, so an item beyond the dots
        // changes nothing.
        if (position >= 0 && position < viewPagerCount) {
            IndicatorView indicatorView = (IndicatorView) getChildAt(position);
            indicatorView.setChecked(true);
        }
    }

    /**
     * Shows one dot per page of the pager's adapter and follows the selected page.
     */
    public void setViewPager(ViewPager viewPager) {
        // A pager without an adapter counts as 0 pages, which leaves no dots.
        setViewPagerCount(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
        setCurrentItem(viewPager.getCurrentItem());
        // Later page selections move the checked dot through this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
    }

    public void setViewPagerCount(int viewPagerCount) {
        final boolean viewPagerCountChanged = viewPagerCount != this.viewPagerCount;

        this.viewPagerCount = viewPagerCount;

        if (viewPagerCountChanged) {
            updateIndicators();
        }

        // getCheckedRadioButtonId is -1 when nothing is checked, so an earlier selection is kept.
        if (this.viewPagerCount > 0 && getCheckedRadioButtonId() == -1) {
            // no item is set default the first item
            setCurrentItem(0);
        }
    }

    public void setIndicatorDots(Drawable drawable) {
        indicatorDrawable = drawable;

        IndicatorView indicatorView;
        // Each index below viewPagerCount must hold an IndicatorView; init calls this while the
        // count is still 0, so the loop runs zero times there.
        for (int i = 0; i < viewPagerCount; i++) {
            indicatorView = (IndicatorView)getChildAt(i);
            indicatorView.setIndicatorDots(indicatorDrawable);
        }
    }
}
