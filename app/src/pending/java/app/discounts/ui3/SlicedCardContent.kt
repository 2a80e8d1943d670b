/*
 * Supplies two column-scoped composable lambdas: CONTENT lays out one full-width row with fixed
 * accommodation data and an empty click handler, while PREVIEW emits no UI.
 */
package app.discounts.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ClickableText
import app.indicators.LevelIndicator
import app.shared.CategoryLabel
import app.theme.StrokeSizes
import cz.mitalor.core.ui.domain.model.Category

// Content lambdas passed to SlicedCard; the Boolean argument is not used.
object SlicedCardContent {

    val CONTENT: @Composable ColumnScope.(Boolean) -> Unit = { _ ->
        Row(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
            LevelIndicator(3)
            Spacer(modifier = Modifier.width(StrokeSizes.iconPadding))
            // Weight 1f gives this Box the row width left after the indicator, the text and both
            // spacers are measured, so a long label is held to that space rather than pushing the
            // text off the row.
            Box(modifier = Modifier.weight(1f)) {
                CategoryLabel(Category.ACCOMMODATION, "ACCOMMODATION")
            }
            Spacer(modifier = Modifier.width(StrokeSizes.iconPadding))
            ClickableText(true, onClick = {})
        }
    }

    /**
     * Calling this adds nothing to the column.
     */
    val PREVIEW: @Composable ColumnScope.(Boolean) -> Unit = { _ -> }
}
