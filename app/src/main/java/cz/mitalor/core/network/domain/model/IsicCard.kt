/*
 * Models an ISIC card and works out its status from the current clock. getCardStatus checks
 * validity bounds in order, so an expired card never reports EXPIRING.
 */
package cz.mitalor.core.network.domain.model

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class IsicCard(
    val cardType: String,
    val countryGeoId: Long,
    val isicNumber: String,
    val validUntil: LocalDateTime,
    val validFrom: LocalDateTime,
    val organizationId: Long
) {

    fun getCardStatus(): CardStatus {
        val currentTime = LocalDateTime.now()
        return when {
            currentTime.isBefore(validFrom) -> CardStatus.NOT_VALID_YET
            currentTime.isAfter(validUntil) -> CardStatus.EXPIRED
            // With 20 days left, now plus 30 days passes validUntil, giving EXPIRING.
            currentTime.plusDays(START_EXPIRING_AT_DAYS).isAfter(validUntil) -> CardStatus.EXPIRING
            else -> CardStatus.VALID
        }
    }

    /**
     * Goes negative after expiry; ten days before validUntil gives 10.
     */
    fun getRemainingDays(): Long {
        return ChronoUnit.DAYS.between(LocalDate.now(), validUntil)
    }

    enum class CardStatus(val value: String) {
        NOT_VALID_YET("VALID"),
        VALID("VALID"),
        EXPIRING("EXPIRING"),
        EXPIRED("EXPIRED"),
    }

    companion object {
        /**
         * Size in days of the window for EXPIRING.
         */
        const val START_EXPIRING_AT_DAYS = 30L
    }
}
