/*
 * Carries one benefit's texts, the card types it is valid for, a nullable expiration date, and
 * optional flags and a link with defaults.
 */
package cz.mitalor.feature.discounts.domain.model

import java.util.Calendar

data class BenefitModel(
    val id: Long,
    val description: String?,
    val summary: String,
    val validCardTypes: List<CardType>,
    val expirationDate: Calendar?,
    val isOnline: Boolean,
    val limitedOffer: Boolean? = null,
    val voucherRequired: Boolean = false,
    val webUrl: String? = null,
)
