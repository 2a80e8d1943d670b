/*
 * Draws one of three small pieces of UI chosen by id: an ActionButton for 0, a date header for 1,
 * or a single right-aligned line of text for any other id. The untyped value is cast to the type
 * that branch needs, so it must match id or composition fails with a ClassCastException.
 */
package app.discounts.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.support.ActionButton
import app.ui.screens2.showDateHeader
import java.time.LocalDateTime

// id selects which of the three contents is shown
class DynamicContent(
    val value: Any,
    val color: Long,
    val changed: Int,
    val id: Int,
) {
    /**
     * Builds the button variant: onClick becomes value and id is fixed at 0.
     */
    constructor(color: Long, onClick: () -> Unit, changed: Int) : this(onClick, color, changed, 0)

    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                ActionButton(color, value as () -> Unit)
                return
            }

            1 -> {
                showDateHeader(value as LocalDateTime, color)
                return
            }

            else -> {
                // The Long colour is reinterpreted as the packed ULong that Color expects, and
                // changed sets maxLines; for example, "Save" with changed 1 shows one ellipsized
                // line.
                Text(
                    text = value as String,
                    modifier = Modifier.padding(start = 16.dp, end = 8.dp).animateContentSize(),
                    color = Color(color.toULong()),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = changed
                )
                return
            }
        }
    }
}
