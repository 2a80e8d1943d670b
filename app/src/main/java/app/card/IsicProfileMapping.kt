/*
 * Maps the API's profile entity to IsicProfile, dropping only the card when any of its four
 * required fields is missing. Card times are converted in UTC, with fallbacks for a missing
 * country and start.
 */
package app.card

import cz.mitalor.core.network.data.entity.IsicProfileTo
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfile
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Used only for the fallback validFrom: one hour before now.
 */
private const val HOUR_IN_SECONDS = 3600L

/**
 * The profile that the API gives, as the app keeps it; null without a name or e-mail.
 */
fun toIsicProfile(to: IsicProfileTo): IsicProfile? {
    if (to.cardholderName == null || to.emailAddress == null) {
        return null
    }
    return IsicProfile(
        cardholderName = to.cardholderName!!,
        emailAddress = to.emailAddress!!,
        institutionName = to.institutionName,
        phoneNumber = to.phoneNumber,
        isicCard = to.isicCardTo?.let { to ->
            if (to.cardType == null || to.isicNumber == null || to.validUntil == null || to.organizationId == null) {
                // Inside let, to is the card entity, shadowing the profile; returning null here
                // leaves isicCard null but keeps the profile.
                return@let null
            }
            // validUntil gets one day added and one nanosecond taken off: a value at 00:00 UTC
            // becomes 23:59:59.999999999 of that day.
            IsicCard(
                cardType = to.cardType!!,
                countryGeoId = to.countryGeoId ?: 3077311L,
                isicNumber = to.isicNumber!!,
                validUntil = LocalDateTime
                    .ofInstant(to.validUntil!!.toInstant(), ZoneId.of("UTC"))
                    .plusDays(1)
                    .minusNanos(1),
                validFrom = LocalDateTime.ofInstant(
                    to.validFrom?.toInstant() ?: Instant
                        .now()
                        .minusSeconds(HOUR_IN_SECONDS),
                    ZoneId.of("UTC")
                ),
                organizationId = to.organizationId!!,
            )
        },
        id = to.id,
    )
}
