/*
 * Acts as a restart lambda that calls ClickableButton again with its seven captured arguments. It
 * ignores the changed value it receives.
 */
package ui.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SearchHintWrapper(
    private val query: Function0<Unit>,
    private val description: String?,
    private val label: String?,
    private val minLines: Long,
    private val visuallyRtl: Function0<Unit>,
    private val enabled: Boolean,
    private val readOnly: ContentColors,
    private val value: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // value carries the first call's flags. OR-ing in 1 forces the repeated call to render
        // rather than skip.
        ClickableButton(
            query,
            description,
            label,
            minLines,
            visuallyRtl,
            enabled,
            readOnly,
            composer,
            updateChangedFlags(value or 1),
        )
    }
}
