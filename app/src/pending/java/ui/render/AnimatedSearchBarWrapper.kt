/*
 * Content for the AnimatedVisibility that shows the search field in SearchTransitionContent. It
 * ignores the visibility scope and the incoming changed flags. It forwards its nine captured
 * values to SearchField in declaration order, with both trailing flag arguments set to 0.
 */
package ui.render

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedSearchBarWrapper(
    private val text: Function0<Unit>,
    private val onTextChanged: Function0<Unit>,
    private val leadingAction: Long,
    private val onQueryChanged: Function0<Unit>?,
    private val query: String?,
    private val onLeadingActionClick: String?,
    private val leadingActionColor: ContentColors,
    private val label: Function0<Unit>?,
    private val bottomSpacerHeight: Function0<Unit>?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        SearchField(
            text, onTextChanged, leadingAction, onQueryChanged, query, onLeadingActionClick,
            leadingActionColor, label, bottomSpacerHeight, composer, 0, 0
        )
    }
}
