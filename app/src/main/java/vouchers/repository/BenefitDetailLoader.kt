/*
 * Fetches one benefit and builds a Benefit whose summary and voucher info come from the
 * current-language localization when non-blank, and otherwise from the default fields.
 */
package vouchers.repository

import cz.mitalor.feature.vouchers.domain.model.Benefit

suspend fun benefitDetailLoader(repository: VoucherRepository, benefitId: Long): Benefit {
    val lang = repository.preferences.languageState.value

    val b = repository.api.getBenefit(benefitId.toString(), null, 20)
    // Null when no entry matches the language, so both text fields fall back.
    val l10n = b.benefitL10ns?.l10ns?.firstOrNull { it.languageCode == lang }
    return Benefit(
        id = b.benefitId,
        providerId = b.provider.providerId,
        summary = l10n?.summary?.takeIf { it.isNotBlank() } ?: b.benefitSummary,
        voucherInfo = l10n?.voucherInfo?.takeIf { it.isNotBlank() } ?: b.voucherInfo,
        webUrl = b.webUrl,
        usageLimit = b.voucherSetting?.usageLimit,
    )
}
