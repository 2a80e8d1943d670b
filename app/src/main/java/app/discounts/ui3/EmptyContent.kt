/*
 * Renders either nothing or one bold, small, primary-colored message with medium horizontal and
 * small vertical padding, depending on the variant fixed at construction.
 */
package app.discounts.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cz.mitalor.app.R
import app.theme.Dimens

/**
 * Variant 0 renders nothing, and every other value, not only the 1 used by MESSAGE, renders the
 * same message, so callers can pass any nonzero variant.
 */
class EmptyContent(
    private val variant: Int
) {

    @Composable
    fun Content() {
        when (variant) {
            // This branch emits no composable at all, so NONE leaves nothing in the parent layout.
            0 -> {}
            else -> {
                Text(
                    stringResource(R.string.empty_discounts_message_4),
                    modifier = Modifier.padding(
                        horizontal = Dimens.spacingMedium,
                        vertical = Dimens.spacingSmall,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    companion object {
        val NONE = EmptyContent(0)
        val MESSAGE = EmptyContent(1)
    }
}
