package cz.mitalor.feature.vouchers.data.entity

import r7.o_2

/**
 * Every field defaults to null, so this can be built with no arguments. Property logo is tagged
 * "logoUrl".
 */
data class VoucherProviderEntity(
    @o_2(name = "providerId")
    val providerId: Long? = null,
    @o_2(name = "logoUrl")
    val logo: String? = null,
    @o_2(name = "name")
    val name: String? = null,
    @o_2(name = "providerL10ns")
    val providerL10ns: List<ProviderL10nEntity>? = null
)
