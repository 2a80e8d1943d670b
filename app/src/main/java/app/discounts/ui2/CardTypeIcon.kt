/*
 * Draws a 36 by 14 dp picture for a card type. Each CardType entry maps to its own drawable, so a
 * new entry needs a branch here before the `when` compiles. The image carries no content
 * description.
 */
package app.discounts.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.mitalor.app.R
import cz.mitalor.feature.discounts.domain.model.CardType

/** The picture of a type of card. */
@Composable
fun CardTypeIcon(type: CardType) {
    val picture = when (type) {
        CardType.ISIC -> R.drawable.ticket_isic
        CardType.ITIC -> R.drawable.ticket_itic
        CardType.IYTC -> R.drawable.ticket_iytc
    }
    Image(painterResource(picture), contentDescription = null, modifier = Modifier.size(36.dp, 14.dp))
}
