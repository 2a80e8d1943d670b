/*
 * Exposes the image view, progress bar and video web view of the media layout as public final
 * fields, each assigned once in the constructor. No bindable variable is declared.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.VideoWebView;

public abstract class FragmentMediaBinding extends ViewDataBinding {

    public final ImageView image;
    public final ProgressBar progressBar;
    public final VideoWebView webView;

    protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
                                   ProgressBar progressBar, VideoWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
