/*
 * Static helpers that put images into ImageViews: direct resource and drawable setters, an
 * animated-GIF load through Glide, and loadImage, which builds one Glide request from a URL or
 * file. loadImage picks its source in a fixed order, then layers size, placeholder, error, crop,
 * animation and cache-signature options onto the request before starting it into the view.
 */
package com.cyralin.app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.cyralin.app.extensions.StringExtsKt;

import java.io.File;

public final class ImageViewBindingAdapter {

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void loadGifResource(ImageView view, int resId) {
        Glide.with(view.getContext())
                .asGif()
                .load(resId)
                .into(view);
    }

    public static void loadImage(ImageView view, String imageUrl, File imageFile, float imageSize,
                                 Drawable placeholder, Drawable errorPlaceholder, boolean centerCrop, boolean animate, String signature) {
        Context context = view.getContext();
        RequestBuilder builder = null;
        // A URL for which isNullOrBlank is false wins over the file; with neither, the
        // placeholder, if any, is set directly and no request is made, so otherwise the view keeps
        // its old image.
        if (!StringExtsKt.isNullOrBlank(imageUrl)) {
            builder = Glide.with(context).load(imageUrl);
        } else if (imageFile != null) {
            builder = Glide.with(context).load(imageFile);
        } else {
            if (isNotNull(placeholder)) view.setImageDrawable(placeholder);
        }

        if (builder == null) return;

        // imageSize is truncated to int for a square override, e.g. 120.7 becomes 120x120; zero or
        // negative keeps Glide's own sizing.
        if (imageSize > 0) {
            builder = (RequestBuilder) ((RequestBuilder) builder.override((int) imageSize, (int) imageSize)).centerInside();
        }

        if (isNotNull(placeholder)) {
            builder = (RequestBuilder) builder.placeholder(placeholder);
        }

        if (isNotNull(errorPlaceholder)) {
            builder = (RequestBuilder) builder.error(errorPlaceholder);
        }

        if (centerCrop) {
            builder = (RequestBuilder) builder.centerCrop();
            // The view's scale type is changed as well, so it stays CENTER_CROP for later images
            // in the same view.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (!animate) {
            builder = (RequestBuilder) builder.dontAnimate();
        }

        if (signature != null) {
            // The string becomes part of Glide's cache key, so a new signature for the same URL or
            // file loads afresh instead of from cache.
            builder = (RequestBuilder) builder.signature(new ObjectKey(signature));
        }

        builder.into(view);
    }

    private static boolean isNotNull(Object it) {
        return it != null;
    }
}
