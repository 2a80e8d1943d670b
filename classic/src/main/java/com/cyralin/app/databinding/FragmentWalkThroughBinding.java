/*
 * Abstract binding for a walkthrough page that exposes its title, subtitle, image and a footer
 * stub, and holds the page's WalkThroughFragment.ViewHolder as its one variable. Subclasses
 * implement setViewHolder to store the holder in mViewHolder and schedule a rebind, and
 * getViewHolder returns whatever was last stored.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment;

public abstract class FragmentWalkThroughBinding extends ViewDataBinding {

    protected FragmentWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title
            , androidx.databinding.ViewStubProxy footer
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView image
            , android.widget.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.footer = footer;
        this.image = image;
        this.subtitle = subtitle;
    }

    public final android.widget.TextView title;
    /**
     * Wraps a ViewStub; its inflated view and binding exist only after the stub is inflated.
     */
    public final androidx.databinding.ViewStubProxy footer;
    public final android.widget.ImageView image;
    public final android.widget.TextView subtitle;

    public abstract void setViewHolder(WalkThroughFragment.ViewHolder viewHolder);

    protected WalkThroughFragment.ViewHolder mViewHolder;

    public WalkThroughFragment.ViewHolder getViewHolder() {
        return mViewHolder;
    }
}
