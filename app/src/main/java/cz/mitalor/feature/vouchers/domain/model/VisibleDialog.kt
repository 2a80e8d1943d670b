/*
 * Models the dialog states; each of the two card cases carries the date it concerns.
 */
package cz.mitalor.feature.vouchers.domain.model

import java.time.LocalDateTime

sealed class VisibleDialog {
    object UnkonwnError: VisibleDialog()
    data class ExpiredCard(val dateOfExpired: LocalDateTime): VisibleDialog()
    data class NotValidYetCard(val dateOfValidity: LocalDateTime): VisibleDialog()
}
