/*
 * Hosts web content in a WebView subclass. Its initialize call turns off web contents debugging,
 * enables JavaScript and content and file access, and installs a private client. The client passes
 * page start, page finish and history changes to an optional WebViewListener. It routes load
 * failures through handleError, which drops code -10 on blank-page requests and drops HTTP 401,
 * then calls onError. The listener gets callbacks only after initialize has run.
 */
package org.cyralin.sdk.internal.discount.presentation.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

internal class IsicWebView : WebView {

    private var listener: WebViewListener? = null
    private var currentUrl: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun loadUrl(url: String) {
        currentUrl = url
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        currentUrl = url
        super.loadUrl(url, additionalHttpHeaders)
    }

    fun initialize(listener: WebViewListener? = null) {
        // WebView.setWebContentsDebuggingEnabled is static and process-wide, so this turns
        // debugging off for every WebView in the app, not only this one.
        setWebContentsDebuggingEnabled(false)
        this.listener = listener
        settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
        }
        // Calling initialize again builds a new client with the new listener and replaces the
        // previous one.
        webViewClient = WebClient(listener = listener, webView = this)
    }

    private class WebClient(
        private val listener: WebViewListener?,
        private val webView: IsicWebView
    ) : WebViewClient() {

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // On M and later the request-based overload below also runs, and its super call
            // forwards main-frame errors to this one; limiting this path to older versions keeps
            // each error reported once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                webView.handleError(null, listener, errorCode)
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // There is no main-frame check here, so a failing subresource also reaches onError; a
            // null error gives a null code, which is neither blank nor 401 and is reported.
            webView.handleError(request, listener, error?.errorCode)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // A null view is reported as unable to go back.
            listener?.onHistoryUpdated(view?.canGoBack() == true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            listener?.onPageFinished()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            listener?.onPageStarted()
            listener?.onHistoryUpdated(view?.canGoBack() == true)
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only main-frame responses are reported; a 401 is not, any other HTTP status triggers onError.
            if (request.isForMainFrame) {
                webView.handleError(request, listener, errorResponse.statusCode)
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // The handler is left to the default implementation, which cancels the load; the
            // listener only learns that an error happened.
            listener?.onError()
        }
    }

    /**
     * Despite its name, error is the failed request. Example: a main-frame 500 is neither blank
     * nor 401, so onError fires; a 401 returns silently.
     */
    private fun handleError(
        error: WebResourceRequest?,
        listener: WebViewListener?,
        errorCode: Int? = null
    ) {
        // Errors raised while loading the blank page are ignored
        if(errorCode.isBlankUrl(error)) {
            return
        }

        if (!errorCode.isUnauthorizedError()) {
            listener?.onError()
        }
    }

    private fun Int?.isUnauthorizedError(): Boolean = this == UNAUTHORIZED_CODE

    /**
     * True only when the code is -10 and the trimmed request URL contains BLANK_URL; a null
     * request becomes an empty string, so the check is false.
     */
    private fun Int?.isBlankUrl(error: WebResourceRequest?): Boolean =
        (this == -10 && error?.url?.toString()?.trim().orEmpty().contains(BLANK_URL))

    companion object {
        private const val BLANK_URL = "about:blank"
        private const val UNAUTHORIZED_CODE = 401
    }
}
