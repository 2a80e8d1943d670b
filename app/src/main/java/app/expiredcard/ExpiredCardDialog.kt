/*
 * Shows an alert that a card has expired. The expiry date is formatted in the locale's medium date
 * style, and the time part of the LocalDateTime is dropped. Confirming calls `onChangeCard`, while
 * the OK button and a dismiss request both call `onDismiss`.
 */
package app.expiredcard

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Refuses a discount to an expired card: the date it expired, and the way to another card. */
@Composable
fun ExpiredCardDialog(dateOfExpired: LocalDateTime, onDismiss: () -> Unit, onChangeCard: () -> Unit) {
    // The dialog stays on screen while it is composed, so the caller must stop composing it from
    // its callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.discounts_card_expired_title)) },
        text = { Text(stringResource(R.string.discounts_card_expired_text, dateOfExpired.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))) },
        confirmButton = { TextButton(onChangeCard) { Text(stringResource(R.string.discounts_change_card)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}
