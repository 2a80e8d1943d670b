/*
 * Shows an alert that puts the card's validity date into its text, formatted in the device
 * locale's medium date style. The OK button and a tap outside both call onDismiss.
 */
package app.validitycard

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Refuses a discount to a card that is not valid yet, with the date it becomes valid. */
@Composable
fun ValidityDialog(dateOfValidity: LocalDateTime, onDismiss: () -> Unit) {
    // The dialog stays up as long as the caller keeps composing it, so onDismiss must stop showing
    // it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.discounts_card_not_valid_title)) },
        text = { Text(stringResource(R.string.discounts_card_not_valid_text, dateOfValidity.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))) },
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}
