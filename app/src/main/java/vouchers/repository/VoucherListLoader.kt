/*
 * Gathers all vouchers page by page into list entries. Provider and benefit names come from the
 * current language, then from the defaults, then fall back to empty strings.
 */
package vouchers.repository

import cz.mitalor.feature.vouchers.data.entity.VoucherBenefitType
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry

suspend fun voucherListLoader(repository: VoucherRepository): List<VoucherListEntry> {
    // Read once, so every page uses the same language.
    val lang = repository.preferences.languageState.value

    val pageSize = 100
    val entries = mutableListOf<VoucherListEntry>()
    var offset = 0
    while (true) {
        val page = repository.api.getVouchers(pageSize, offset)
        entries.addAll(
            page.vouchers.map {
                // A localized name counts only when non-empty. An entry is online unless its
                // benefit is LOCAL and availableOnline is not true.
                VoucherListEntry(
                    voucherId = it.voucherId,
                    voucherValidTo = it.validTo,
                    benefitId = it.benefit.benefitId,
                    providerName = it.provider.providerL10ns
                        ?.firstOrNull { l -> l.languageCode == lang }?.name?.takeIf { s -> s.isNotEmpty() }
                        ?: it.provider.name ?: "",
                    providerImageUrl = it.provider.logo ?: "",
                    benefitName = it.benefit.benefitL10ns
                        ?.firstOrNull { l -> l.languageCode == lang }?.summary?.takeIf { s -> s.isNotEmpty() }
                        ?: it.benefit.benefitSummary ?: "",
                    isOnline = it.benefit.benefitType != VoucherBenefitType.LOCAL
                            || it.benefit.availableOnline == true,
                )
            }
        )
        // Stops once the collected entries reach page.count, which is treated as the overall
        // total: with a count of 250, offsets 0, 100 and 200 are fetched.
        if (entries.size >= page.count) break
        offset += pageSize
    }
    return entries
}
