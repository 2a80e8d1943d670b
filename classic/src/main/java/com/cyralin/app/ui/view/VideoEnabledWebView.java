/*
 * A WebView that enables JavaScript in its settings each time a chrome client is set, then hands
 * the client to WebView unchanged, whatever its type.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyralin.app.util.VideoEnabledWebChromeClient;

public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoEnabledWebChromeClient) {
            VideoEnabledWebChromeClient videoClient = (VideoEnabledWebChromeClient) client;
        }

        super.setWebChromeClient(client);
    }

}
