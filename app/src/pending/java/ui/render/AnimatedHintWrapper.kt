/*
 * Content for an AnimatedVisibility block. It ignores the visibility scope and incoming flags and
 * calls ClickableButton with its seven captured values, passing 0 as the changed flags.
 * SearchTransitionContent uses it for the hint.
 */
package ui.render

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedHintWrapper(
    private val onSearch: Function0<Unit>,
    private val hintText: String?,
    private val onClear: String?,
    private val onFocus: Long,
    private val enabled: Function0<Unit>,
    private val isLoading: Boolean,
    private val onLeading: ContentColors
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ClickableButton(
            onSearch, hintText, onClear, onFocus,
            enabled, isLoading, onLeading, composer, 0,
        )
    }
}
