/*
 * Holds the vouchers list's fallback views: a centred empty-state column with one action, and an
 * alert dialog that states an expiry date and offers retry or back. All texts come from string
 * resources, and shortDate turns the expiry date-time into a date-only string for the dialog.
 */
package ka

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import cz.mitalor.app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The vouchers list without vouchers: a word, and a way to the discounts that give vouchers. */
@Composable
fun EmptyVoucherList(onActionClick: () -> Unit) {
    // Title, text and button are spaced by Dimens.spacing and centred horizontally. The texts also
    // use centre alignment so that wrapped lines stay centred.
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.vouchers_empty_title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(stringResource(R.string.vouchers_empty_text), textAlign = TextAlign.Center)
        TextButton(onClick = onActionClick) { Text(stringResource(R.string.vouchers_empty_action)) }
    }
}

/** The user's card has expired: vouchers can't be used until it is renewed. */
@Composable
fun ExpiredCardDialog(dateOfExpired: LocalDateTime, onBackClick: () -> Unit, onRetryClick: () -> Unit) {
    // Dismissing the dialog from outside or with system back calls onBackClick, the same as the
    // back button. Only the confirm button retries.
    AlertDialog(
        onDismissRequest = onBackClick,
        title = { Text(stringResource(R.string.card_expired_title)) },
        text = { Text(stringResource(R.string.card_expired_text, shortDate(dateOfExpired))) },
        confirmButton = { TextButton(onClick = onRetryClick) { Text(stringResource(R.string.try_again)) } },
        dismissButton = { TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) } },
    )
}

/**
 * Uses the default locale's medium date style, so the time part of the LocalDateTime is dropped.
 */
fun shortDate(date: LocalDateTime): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
