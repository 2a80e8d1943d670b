package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * All fields are nullable with null defaults, so Provider() is valid; providerId may be absent,
 * and lists may be null rather than empty.
 */
data class Provider(
    @o_2(name = "benefits") val benefits: List<Benefit>? = null,
    @o_2(name = "description") val description: String? = null,
    @o_2(name = "email") val email: String? = null,
    @o_2(name = "locations") val locations: List<Location>? = null,
    @o_2(name = "logo") val logo: String? = null,
    @o_2(name = "name") val name: String? = null,
    @o_2(name = "phone") val phone: String? = null,
    @o_2(name = "providerId") val providerId: Long? = null,
    @o_2(name = "providerL10ns") val providerL10ns: List<ProviderL10n>? = null,
    @o_2(name = "websiteUrl") val websiteUrl: String? = null
)
