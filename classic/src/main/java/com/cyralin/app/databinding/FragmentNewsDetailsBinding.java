/*
 * Declares the views of the news details screen that callers can reach: the back button, cover
 * image, header and description texts, content and video layouts, and the video-enabled web view.
 * It also holds a News item. Subclasses implement setNews so that a new item refreshes the bound
 * cover image and header text. getNews returns whatever was last set, which may be null.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.News;
import com.cyralin.app.ui.view.AutoHideTextView;
import com.cyralin.app.ui.view.VideoEnabledWebView;

public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final AutoHideTextView descriptionText;
    public final ImageView coverImage;
    public final FrameLayout nonVideoLayout;
    public final ConstraintLayout contentLayout;
    public final AutoHideTextView headerText;
    public final FrameLayout videoLayout;
    public final VideoEnabledWebView videoWebView;
    /**
     * Holds the item last passed to setNews. It may be null, and the binding code tolerates that.
     */
    protected News mNews;

    protected FragmentNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView backButton, AutoHideTextView descriptionText, ImageView coverImage, FrameLayout nonVideoLayout,
                                         ConstraintLayout contentLayout, AutoHideTextView headerText, FrameLayout videoLayout,
                                         VideoEnabledWebView videoWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.coverImage = coverImage;
        this.nonVideoLayout = nonVideoLayout;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.videoLayout = videoLayout;
        this.videoWebView = videoWebView;
    }

    public abstract void setNews(News news);


    public News getNews() {
        return mNews;
    }
}
