/*
 * Holds ready-made composable slot contents: three emit nothing, one draws a close icon.
 */
package app.voucher.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ContentLambdas {

    val blankContent: @Composable () -> Unit = {}

    /**
     * The tint comes from onSecondary of whichever MaterialTheme wraps the caller; a null
     * description makes the icon decorative.
     */
    val themedContent: @Composable () -> Unit = {
        val themeColors = MaterialTheme.colorScheme
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = themeColors.onSecondary,
        )
    }

    val emptyContent: @Composable () -> Unit = {}

    val placeholderContent: @Composable () -> Unit = {}
}
