/*
 * Prepares a WebView to show an HTML fragment. It applies the theme held by the two state holders
 * and enables JavaScript with the given default font size. It then loads the fragment inside a
 * page that sets the link and text colors.
 */
package app.webview

import android.graphics.Color
import android.webkit.WebView
import app.shared.SharedHelpers
import app.theme.RangeUtils
import cz.mitalor.core.common.domain.model.ThemeMode
import S.U_2

class WebViewContentLoader(
    val linkColor: Long,
    val textColor: Long,
    val bodyHtml: String,
    val themeNameState: U_2<String>,
    val themeModeState: U_2<ThemeMode>,
    val fontSize: Int
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        val webView = view
        RangeUtils.applyTheme(
            webView.context, themeNameState.value,
            themeModeState.value
        )
        webView.settings.apply {
            javaScriptEnabled = true
            defaultFontSize = fontSize
        }
        // With a transparent background, whatever lies behind the view shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Both the base URL and the history URL are null. Zero margin and overflow-wrap:anywhere
        // keep long words within the view's width.
        webView.loadDataWithBaseURL(
            null, "<!DOCTYPE html>" + "<html>" + "<head>" + "<style>" + "a { color: ${SharedHelpers.toRgbString(linkColor)}; }" + "</style>"
                    + "</head>" + "<body style=\"" + "margin:0;" + "width:100%;" + "word-break:normal;" + "overflow-wrap:anywhere;" + ("color:" + SharedHelpers.toRgbString(
                textColor
            ) + ";") + "\">" + bodyHtml + "</body>" + "</html>",
            "text/html", "utf-8", null
        )
    }
}
