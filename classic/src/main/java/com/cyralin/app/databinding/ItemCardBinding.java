/*
 * Declares the views of a card item and an int whose setter is left to a subclass; in
 * ItemCardBindingImpl that setter marks the binding dirty, and the next pass loads the id as a GIF
 * into icon.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Card item with a container, a card image and an icon. setResourceId supplies the id kept in
 * mResourceId.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout cardContainer
            , android.widget.ImageView cardImage
            , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.cardImage = cardImage;
        this.icon = icon;
    }

    public final android.widget.FrameLayout cardContainer;
    public final android.widget.ImageView cardImage;
    public final android.widget.ImageView icon;

    public abstract void setResourceId(int resourceId);

    /**
     * Stays 0 until setResourceId runs, so getResourceId and any earlier pass see 0.
     */
    protected int mResourceId;

    public int getResourceId() {
        return mResourceId;
    }
}
