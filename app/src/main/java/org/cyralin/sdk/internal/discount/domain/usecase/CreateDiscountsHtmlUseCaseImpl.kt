/*
 * Builds a self-contained HTML page that hosts the discounts widget. Two colors are read from the
 * chosen theme and put into window.theme as JSON, optional translations go into window.messages,
 * and the widget script is loaded from the environment's base URL. The credentials, optional
 * location and locale become attributes of the discounts-widget element.
 */
package org.cyralin.sdk.internal.discount.domain.usecase

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import org.cyralin.sdk.R
import org.cyralin.sdk.discount.model.ClientCredentials
import org.cyralin.sdk.discount.model.Environment
import org.cyralin.sdk.discount.model.UiConfig
import org.cyralin.sdk.discount.model.toBaseUrl

class CreateDiscountsHtmlUseCaseImpl(private val context: Context) : CreateDiscountsHtmlUseCaseCase {
    override fun invoke(
        environment: Environment,
        clientCredentials: ClientCredentials,
        uiConfig: UiConfig,
        defaultLocation: String?
    ): String {
        val themeRes = uiConfig.theme.themeResId
        // Colors are resolved through a wrapper carrying uiConfig.theme, so they follow that theme
        // rather than the injected context's own theme.
        val primaryColor = resolveThemeAttr(context, themeRes, R.attr.isicThemeColor)
        val secondaryColor = resolveThemeAttr(context, themeRes, R.attr.isicThemeColorDull)
        val themeColorsJson = """{"colors":{"primary":"${primaryColor.toHexColor()}","secondary":"${secondaryColor.toHexColor()}"}}"""
        // Translations are inserted as a raw script expression, so the string must already be
        // valid JavaScript such as a JSON object; null emits no tag.
        val translationsScriptTag = uiConfig.translations
            ?.let { """<script>window.messages=$it</script>""" }
            .orEmpty()
        val baseUrl = environment.toBaseUrl()
        val accessToken = clientCredentials.clientSecret
        val applicationName = clientCredentials.clientId
        // The attribute carries its own trailing space, so without a location the tag reads
        // application-name="x" locale="y" with nothing in between.
        val defaultLocationAttr = defaultLocation?.let { "default-location=\"$it\" " }.orEmpty()
        val locale = uiConfig.locale

        return "<!DOCTYPE html><html><head>$translationsScriptTag<script>window.theme=$themeColorsJson</script>" +
            "<script src=\"${baseUrl}discounts/discounts-widget.min.js\"></script></head><body style=\"margin:0\">" +
            "<discounts-widget access-token=\"$accessToken\" application-name=\"$applicationName\" $defaultLocationAttr" +
            "locale=\"$locale\" /></body></html>"
    }

    private fun resolveThemeAttr(context: Context, themeRes: Int, attrRes: Int): Int {
        val typedValue = TypedValue()
        val themed = ContextThemeWrapper(context, themeRes)
        themed.theme.resolveAttribute(attrRes, typedValue, true)
        // If the theme lacks the attribute, data keeps its initial 0, which toHexColor turns into
        // #000000.
        return typedValue.data
    }
    
    /**
     * Alpha is masked off, so 0x803366CC becomes "#3366CC".
     */
    private fun Int.toHexColor(): String {
        // Only the 24-bit RGB part, without alpha
        return "#%06X".format(this and 0xFFFFFF)
    }
}
