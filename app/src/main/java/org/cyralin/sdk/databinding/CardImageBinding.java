/*
 * Inflates or binds the isic_layout_card_image layout and exposes its container and its front and
 * back images as final fields set once by the constructor. The inflate and bind overloads all
 * resolve to ViewDataBinding calls with that one layout id. CardImageBindingImpl supplies
 * setViewHolder: it stores the holder, marks a rebind, and in executeBindings reads the holder's
 * live model to bind the front image and to show or clear the back image.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.ui.viewholder.ModelViewHolder;

/**
 * Base type for the card image layout: a container holding front and back images, driven by a
 * ModelViewHolder.
 */
public abstract class CardImageBinding extends ViewDataBinding {
    /**
     * CardImageBindingImpl fills this from mapBindings slot 0; the front and back images come from
     * slots 1 and 2.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;
    /**
     * Written by setViewHolder in CardImageBindingImpl; while it is null, executeBindings binds
     * the front image with null and the back image with false.
     */
    protected ModelViewHolder mViewHolder;

    public abstract void setViewHolder(@Nullable ModelViewHolder viewHolder);

    @Nullable
    public ModelViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 1, for the
     * holder's live model.
     */
    public CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView frontImage, ImageView backImage) {
        // The superclass sizes its table of observed fields from this count before the three views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return (CardImageBinding)ViewDataBinding.inflateInternal(inflater, Resources2.layout.isic_layout_card_image, root, attachToRoot, component);
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must attach the returned root view.
        return (CardImageBinding)ViewDataBinding.inflateInternal(inflater, Resources2.layout.isic_layout_card_image, (ViewGroup)null, false, component);
    }

    public static CardImageBinding bind(@NonNull View view) {
        // Forwards with a null component to the deprecated overload.
        return bind(view, null);
    }

    /**
     * Binds an existing view, which must come from isic_layout_card_image.
     */
    @Deprecated
    public static CardImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardImageBinding)bind(component, view, Resources2.layout.isic_layout_card_image);
    }
}
