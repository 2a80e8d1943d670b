/*
 * Shows either a pager with an optional page indicator or a single image, depending on a count,
 * and passes the position, drawable and count to the indicator adapter methods. Each setter stores
 * its value, sets its bit in mDirtyFlags under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits and updates only the views tied to the changed inputs.
 * invalidateAll sets bit 3, which every mask in executeBindings includes, so one pass refreshes
 * everything.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutBenefitGalleryBindingImpl extends LayoutBenefitGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every bound view is found by its binding tag and none by id alone.
     */
    private static final android.util.SparseIntArray viewIdIndexes = null;

    /**
     * The root view from slot 0; it has no public field and is kept here so that its tag can be
     * cleared.
     */
    private final android.widget.FrameLayout frameLayout;

    // bit 0: position, bit 1: drawable, bit 2: count, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public LayoutBenefitGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots) {
        // There are 4 slots: the root frame in slot 0 and the pager, image and indicator in slots
        // 1 to 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewIdIndexes));
    }
    private LayoutBenefitGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, java.lang.Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cyralin.app.ui.view.ViewPagerIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.indicator.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.pager.setTag(null);
        this.imageView.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones starting value with bit 3 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Ids 22, 23 and 30 match the cases in setVariable for position, drawable and count.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step keeps a setter that runs mid-pass from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        android.graphics.drawable.Drawable drawable = this.drawable;
        int count = this.count;
        boolean countGt0 = false;
        boolean countGt1 = false;
        int indicatorVisibility = 0;
        int pagerVisibility = 0;
        int imageViewVisibility = 0;

        // Mask 0xc is bit 2 (count) or bit 3. A count of 0 shows only the image view. A count of 1
        // shows the pager and hides both the indicator and the image. A count of 3 shows the pager
        // and the indicator. A negative count acts like 0.
        if ((dirtyFlags & 0xcL) != 0) {

                // read count > 1
                countGt1 = count > 1;
                // read count > 0
                countGt0 = count > 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(countGt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0xcL) != 0) {
                    if(countGt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
            }

                // read count > 1 ? View.VISIBLE : View.GONE
                indicatorVisibility = (countGt1) ? (View.VISIBLE) : (View.GONE);
                // read count > 0 ? View.VISIBLE : View.GONE
                pagerVisibility = ((countGt0) ? (View.VISIBLE) : (View.GONE));
                // read count > 0 ? View.GONE : View.VISIBLE
                imageViewVisibility = ((countGt0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.indicator.setVisibility(indicatorVisibility);
            // The indicator receives the count even while it is hidden.
            ViewPagerIndicatorBindingAdapter.bindViewPagerCount(this.indicator, count);
            this.pager.setVisibility(pagerVisibility);
            this.imageView.setVisibility(imageViewVisibility);
        }
        // Mask 0x9 is bit 0 (position) or bit 3. Mask 0xa below is bit 1 (drawable) or bit 3, and
        // the drawable passed on may be null.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewPagerIndicatorBindingAdapter.bindBackgroundColor(this.indicator, position);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewPagerIndicatorBindingAdapter.bindIndicatorDots(this.indicator, drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A null or non-Integer value for position or count throws when
        // it is cast and unboxed.
        if (22 == variableId) {
            setPosition(((Integer) variable).intValue());
        }
        else if (23 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (30 == variableId) {
            setCount(((Integer) variable).intValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
