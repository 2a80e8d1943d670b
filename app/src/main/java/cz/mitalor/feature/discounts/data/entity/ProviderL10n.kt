package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * languageCode is a plain nullable string; no format is checked here.
 */
data class ProviderL10n(
    @o_2(name = "description") val description: String? = null,
    @o_2(name = "languageCode") val languageCode: String? = null,
    @o_2(name = "name") val name: String? = null
)
