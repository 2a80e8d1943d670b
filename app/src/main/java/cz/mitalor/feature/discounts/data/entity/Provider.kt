/*
 * Moshi maps a provider record here, with contact details, logo, benefits, locations and localized
 * texts; every field is optional, so an absent JSON key becomes null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Provider(
    @Json(name = "benefits") val benefits: List<Benefit>? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "locations") val locations: List<Location>? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "providerId") val providerId: Long? = null,
    @Json(name = "providerL10ns") val providerL10ns: List<ProviderL10n>? = null,
    @Json(name = "websiteUrl") val websiteUrl: String? = null
)
