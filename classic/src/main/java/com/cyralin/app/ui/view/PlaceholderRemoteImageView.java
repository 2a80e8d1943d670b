/*
 * An image view that loads a remote picture with Glide over a local placeholder, hiding the
 * placeholder on success and showing it on failure. loadMedia turns a Media entry into a URL (the
 * image's own URLs, a YouTube thumbnail, or a Vimeo thumbnail fetched once and cached on the
 * entry) and passes it to loadImage. An optional OnImageLoadedCallback is told when each attempt
 * ends, whether or not an image appeared. The placeholder image and scale type come from XML
 * attributes, with defaults.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.entities.Media;
import com.cyralin.app.network.VimeoService;
import com.cyralin.app.util.ImagesUtil;

import io.reactivex.functions.Consumer;

import nl.jool.isic.R;

import timber.log.Timber;

public class PlaceholderRemoteImageView extends FrameLayout {

    private ImageView placeholderView, imageView;

    private int placeholderRes;

    private ImageView.ScaleType scaleType;

    private OnImageLoadedCallback imageLoadedCallback;

    /**
     * Taken from the application component for the first Vimeo media and reused after that.
     */
    private VimeoService vimeoService;

    public PlaceholderRemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        Context context = getContext();

        String scaleTypeString;

        if(attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.cyralin.app.R.styleable.PlaceholderRemoteImageView, 0, 0);

            try {
                // Index 1 holds the scale type name; index 0 holds the placeholder drawable, which
                // defaults to no_image_icon.
                scaleTypeString = typedArray.getString(1);
                placeholderRes = typedArray.getResourceId(0, R.drawable.no_image_icon);

                if(scaleTypeString != null) {
                    // The converted name must match an ImageView.ScaleType constant exactly, or
                    // valueOf throws IllegalArgumentException and construction fails.
                    scaleType = ImageView.ScaleType.valueOf(StringExtsKt.toUpperCaseUnderscore(scaleTypeString));
                } else {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                }

            } finally {
                typedArray.recycle();
            }
        } else {
            // Without an attribute set, the same defaults apply as for missing attributes:
            // FIT_CENTER and no_image_icon.
            scaleType = ImageView.ScaleType.FIT_CENTER;
            placeholderRes = R.drawable.no_image_icon;
        }

        inflate(getContext(), R.layout.view_placeholder_image_view, this);

        placeholderView = (ImageView) findViewById(R.id.place_holder);
        imageView = (ImageView) findViewById(R.id.image_view);

        placeholderView.setImageResource(placeholderRes);
        imageView.setScaleType(scaleType);
    }

    public void loadImage(String url) {
        Glide
                .with(getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e(e);
                        placeholderView.setVisibility(VISIBLE);
                        if(imageLoadedCallback != null) {
                            imageLoadedCallback.onImageLoaded();
                        }

                        // Returning true tells Glide the failure was handled, so the target is not
                        // notified and imageView gets no error drawable; the placeholder made
                        // visible above takes its place.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        placeholderView.setVisibility(GONE);
                        if(imageLoadedCallback != null) {
                            imageLoadedCallback.onImageLoaded();
                        }

                        // Returning false lets Glide set the drawable into imageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadMedia(final Media media) {
        final Context context = getContext();

        // Each branch either calls loadImage, whose listener fires the callback, or fires the
        // callback itself, so a registered callback hears back even when there is nothing to show.
        if (media.isImage()) {
            // The normal-size image is preferred, then the raw URL; with neither there is nothing
            // to load.
            if (media.getNormalImage() != null) {
                loadImage(media.getNormalImage().getUrl());
            } else if (media.getUrl() != null) {
                loadImage(media.getUrl());
            } else if (imageLoadedCallback != null) {
                imageLoadedCallback.onImageLoaded();
            }
        } else if (media.isYoutube()) {
            loadImage(ImagesUtil.getYoutubeThumbnailUrl(context, media.getVideoId()));
        } else if (media.isVimeo()) {
            if(vimeoService == null) {
                vimeoService = ISICApplication.getComponent(context).getVimeoService();
            }

            // A null or empty cached URL triggers a lookup; the result is stored on the media so
            // later calls skip the request.
            if(TextUtils.isEmpty(media.getVimeoThumbnailUrl())) {
                ImagesUtil.getVimeoThumbnailUrl(vimeoService, media.getVideoId())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                media.setVimeoThumbnailUrl(s);
                                loadImage(s);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A failed lookup leaves the placeholder as it is but still
                                // signals the callback.
                                Timber.e(throwable);
                                if(imageLoadedCallback != null) {
                                    imageLoadedCallback.onImageLoaded();
                                }
                            }
                        });
            } else {
                loadImage(media.getVimeoThumbnailUrl());
            }
        } else if (imageLoadedCallback != null) {
            imageLoadedCallback.onImageLoaded();
        }
    }

    public void setOnImageLoadedCallback(OnImageLoadedCallback imageLoadedCallback) {
        this.imageLoadedCallback = imageLoadedCallback;
    }

    public void setPlaceHolderRes(@DrawableRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Updates the view immediately as well as the field.
        this.scaleType = scaleType;
        imageView.setScaleType(scaleType);
    }

    public interface OnImageLoadedCallback {
        void onImageLoaded();
    }
}
