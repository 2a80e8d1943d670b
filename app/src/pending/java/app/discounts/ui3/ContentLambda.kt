/*
 * Holds the arguments of one drawContent call so that call can be repeated with a fresh Composer;
 * invoke ignores its own changed argument and passes the stored flags with the lowest bit set.
 */
package app.discounts.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restart block that re-invokes [drawContent] with its captured arguments. */
class ContentLambda(
    val value: Any?,
    val modifier: Modifier,
    val border: BorderStroke,
    val width: Float,
    val changedFlags: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        drawContent(
            value,
            modifier,
            border,
            width,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaults
        )
    }
}
