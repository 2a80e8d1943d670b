/*
 * A WebView that builds an embed page from a bundled HTML template and reports playback to
 * analytics. The constructor fetches the benefit analytics context from the application component.
 * Loading HTML registers a script bridge whose notifyVideoIsPlaying logs a play event under that
 * context's category.
 */
package com.cyralin.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.BenefitContext;
import com.cyralin.app.util.FileUtils;

import java.util.Locale;

import nl.jool.isic.R;

public class VideoWebView extends WebView {
    private BenefitContext benefitContext;

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBenefitContext(context);
    }

    private void addVideoInterface() {
        addJavascriptInterface(new Object() {
            @SuppressWarnings("unused")
            @JavascriptInterface
            public void notifyVideoIsPlaying() {
                AnalyticsUtil.trackBasicAction(benefitContext.getCategoryResId(),
                        R.string.analytics_event_play_video_pressed);
            }
        }, "_VideoWebView");
    }

    private void initBenefitContext(Context context) {
        // The application context must be an ISICApplication, or this cast throws.
        final ISICApplication application = (ISICApplication) context.getApplicationContext();

        benefitContext = application.getAppComponent().getBenefitContextRetrieverForAnalytics().getContext();
    }


    public String buildEmbedHtml(String url) {
        final String html = FileUtils.readAsset(getContext(), "embed_video.html");
        // Null means the asset could not be read, and callers get null instead of a page.
        if (html == null) {
            return null;
        }
        // The asset is used as a format string, so a literal percent sign in it must be written as
        // %%.
        return String.format(Locale.getDefault(), html, url);
    }

    public void loadVideoHtml(String htmlString) {
        // Registered before loading so the page's script can reach the bridge.
        addVideoInterface();
        loadData(htmlString, "text/html", "charset=UTF-8");
    }
}
