package org.cyralin.sdk.discount.model

/**
 * UI configuration
 *
 * @property theme Theme
 * @property locale Locale code
 * @property translations Translations
 */
data class UiConfig(
    val theme: Theme = Theme.isic,
    val locale: String = "en",
    val translations: Translations? = null
)
