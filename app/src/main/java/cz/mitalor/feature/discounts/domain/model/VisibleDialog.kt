/*
 * Names the dialog to show: a generic error, or a card problem carrying its expiry or
 * validity-start time.
 */
package cz.mitalor.feature.discounts.domain.model

import java.time.LocalDateTime

sealed class VisibleDialog {
    object UnknownError : VisibleDialog()
    data class ExpiredCard(val dateOfExpired: LocalDateTime) : VisibleDialog()
    data class NotValidYetCard(val dateOfValidity: LocalDateTime) : VisibleDialog()
}
