/*
 * Declares the view references and bindable inputs of the gallery layout: a page indicator, a
 * pager and an image view, driven by a position, a drawable and a count. The setters are left to
 * the implementing class, which marks each change dirty and rebinds.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBenefitGalleryBinding extends ViewDataBinding {
    @NonNull
    public final com.cyralin.app.ui.view.ViewPagerIndicator indicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Protected so the implementing class can write these fields in its setters; the getters below
     * only read them back.
     */
    @Bindable
    protected int position;
    @Bindable
    protected android.graphics.drawable.Drawable drawable;
    @Bindable
    protected int count;

    protected LayoutBenefitGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.cyralin.app.ui.view.ViewPagerIndicator indicator, androidx.viewpager.widget.ViewPager pager,
        android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
        this.imageView = imageView;
    }
    public abstract void setPosition(int position);
    public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable drawable);
    public abstract void setCount(int count);


    public int getPosition() {
        return position;
    }
    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }
    public int getCount() {
        return count;
    }
}
