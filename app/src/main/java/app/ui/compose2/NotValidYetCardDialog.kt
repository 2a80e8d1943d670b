/*
 * Tells the user that the card is not valid yet and from which date, formatted by shortDate into
 * the card_not_valid_yet_text string. The OK button and dismissing the dialog both call
 * onBackClick, so every way out leads back.
 */
package app.ui.compose2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import java.time.LocalDateTime
import ka.shortDate

/** The user's card is not valid yet: vouchers can be used from its first day. */
@Composable
fun NotValidYetCardDialog(dateOfValidity: LocalDateTime, onBackClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onBackClick,
        title = { Text(stringResource(R.string.card_not_valid_yet_title)) },
        text = { Text(stringResource(R.string.card_not_valid_yet_text, shortDate(dateOfValidity))) },
        confirmButton = { TextButton(onClick = onBackClick) { Text(stringResource(R.string.ok)) } },
    )
}
