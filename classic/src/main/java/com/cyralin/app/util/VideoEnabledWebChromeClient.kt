/*
 * WebView calls onShowCustomView when a page enters full screen and onHideCustomView when it
 * leaves. The client swaps the two layouts' visibility, keeps WebView's callback until the hide,
 * and reports each change to the optional helper.
 */
package com.cyralin.app.util

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Plays a web page's video full screen: the page's own layout is hidden and the video view is put
 * into videoLayout until the page leaves full screen.
 */
class VideoEnabledWebChromeClient(
    private val nonVideoLayout: View,
    private val videoLayout: ViewGroup,
    private val loadingView: View?
) : WebChromeClient() {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var fullscreenHelper: ToggledFullscreenCallback? = null
    private var videoViewCallback: CustomViewCallback? = null

    fun setFullscreenHelper(callback: ToggledFullscreenCallback) {
        fullscreenHelper = callback
    }

    /**
     * The video view fills videoLayout while the page layout stays invisible.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        videoViewCallback = callback
        nonVideoLayout.visibility = View.INVISIBLE
        videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout.visibility = View.VISIBLE
        fullscreenHelper?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        videoLayout.visibility = View.INVISIBLE
        videoLayout.removeAllViews()
        nonVideoLayout.visibility = View.VISIBLE
        // Tells WebView the custom view is gone; clearing the callback afterwards keeps a repeated
        // hide from reporting it twice.
        videoViewCallback?.onCustomViewHidden()
        videoViewCallback = null
        fullscreenHelper?.toggledFullscreen(false)
    }

    /**
     * When this is null, WebView uses its own default.
     */
    override fun getVideoLoadingProgressView(): View? = loadingView
}
