package org.cyralin.sdk.internal.discount.domain.usecase

import org.cyralin.sdk.discount.model.ClientCredentials
import org.cyralin.sdk.discount.model.Environment
import org.cyralin.sdk.discount.model.UiConfig

/**
 * Builds the full HTML page that hosts the discounts widget. The result is a plain string; callers
 * decide where to store it, for example a temporary file that the discounts activity loads.
 */
interface CreateDiscountsHtmlUseCaseCase {
    /**
     * Generates the HTML content for the discounts widget.
     *
     * This method constructs the complete HTML document that embeds the `discounts-widget.min.js`
     * script and applies the necessary styles and configurations based on the provided parameters.
     *
     * @param environment The [Environment] to determine the script's source URL.
     * @param clientCredentials The [ClientCredentials] containing the client ID (used as application name)
     *   and the client secret (used as access token).
     * @param uiConfig The [UiConfig] object containing UI theme, translations, and locale settings.
     * @param defaultLocation An optional default location string to be passed to the widget.
     * @return A string containing the full HTML document for the discounts widget.
     */
    fun invoke(
        environment: Environment,
        clientCredentials: ClientCredentials,
        uiConfig: UiConfig,
        defaultLocation: String? = null
    ): String
}
