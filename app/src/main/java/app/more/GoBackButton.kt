/*
 * Row content lambda that shows the fixed text "Go Back".
 */
package app.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val GoBackButton: @Composable RowScope.() -> Unit = {
    Text(
        "Go Back"
    )
}
