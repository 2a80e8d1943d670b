/*
 * Renders a card as a Material card with its number, a copy button, a status line built from the
 * card's status and, when asked, a renewal button. While loading, the whole card is drawn at 30%
 * opacity, and its click, copy and renewal actions are disabled. Every callback defaults to doing
 * nothing, so callers pass only the ones they need.
 */
package isiccard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.discounts.ui3.CardInfo2
import app.discounts.ui3.ExpiringUi
import app.discounts.ui3.ValidFrom
import app.discounts.ui3.ValidUntil
import app.theme.Dimens
import cz.mitalor.app.R
import java.time.format.DateTimeFormatter
import profilecard.Expired

/**
 * The card: its number (which can be copied) and its state; a renewal link where the card can be
 * renewed. Faint and inactive while [isLoading].
 */
@Composable
fun IsicCardView(
    cardInfo: CardInfo2,
    isRenewal: Boolean = false,
    onCopy: (String) -> Unit = {},
    onCardClick: () -> Unit = {},
    onRenewal: () -> Unit = {},
    isLoading: Boolean = false,
) {
    // Day and month have no leading zeros and the year has four digits, so the 5th day of month 3
    // starts as "5. 3.". A new formatter is built on every composition.
    val date = DateTimeFormatter.ofPattern("d. M. yyyy")
    // Opacity is 0.3 while loading and 1 otherwise. The clickable is disabled rather than removed,
    // so the layout stays the same.
    Card(Modifier.fillMaxWidth().alpha(if (isLoading) 0.3f else 1f).clickable(enabled = !isLoading, onClick = onCardClick)) {
        Column(Modifier.padding(Dimens.spacing)) {
            Row {
                Text(cardInfo.isicNumber, style = MaterialTheme.typography.h6)
                // The raw card number is handed to onCopy, and what copying does is left to the
                // caller.
                TextButton(onClick = { onCopy(cardInfo.isicNumber) }, enabled = !isLoading) { Text(stringResource(R.string.home_card_copy)) }
            }
            // Each status type picks its own string resource. ExpiringUi fills in its day count,
            // and the two dated cases fill in a formatted date.
            Text(
                when (val status = cardInfo.cardStatus) {
                    is ValidUntil -> stringResource(R.string.home_card_valid_until, status.until.format(date))
                    is ExpiringUi -> stringResource(R.string.home_card_expiring, status.days)
                    is ValidFrom -> stringResource(R.string.home_card_valid_from, status.from.format(date))
                    // Expired is an object, so it is matched by equality. Any other status type
                    // gives an empty line.
                    Expired -> stringResource(R.string.home_card_expired)
                    else -> ""
                },
            )
            // The renewal button appears only when isRenewal is true, and it is also disabled
            // while loading.
            if (isRenewal) TextButton(onClick = onRenewal, enabled = !isLoading) { Text(stringResource(R.string.home_card_renew)) }
        }
    }
}
