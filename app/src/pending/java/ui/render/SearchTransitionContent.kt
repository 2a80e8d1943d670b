/*
 * Switches between a hint button and a search field using two AnimatedVisibility blocks driven by
 * tag. The hint shows while tag is false and the field while tag is true. All animations are
 * tweens. bottomSpacerHeight sets the hint's durations and the field's enter duration, while
 * onMatch sets only the field's exit duration. Captured values are shared by AnimatedHintWrapper
 * and AnimatedSearchBarWrapper, so maxSuggestions, suggestionAdapter, leadingAction and
 * bottomSpacerTag reach both.
 */
package ui.render

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntOffset

class SearchTransitionContent(
    private val tag: Boolean,
    private val bottomSpacerHeight: Int,
    private val onMatch: Int,
    private val maxSuggestions: Function0<Unit>,
    private val suggestionAdapter: String?,
    private val onLeadingActionClick: String?,
    private val leadingAction: Long,
    private val onQueryChanged: Function0<Unit>,
    private val query: Boolean,
    bottomSpacerTag: DefaultContentColors,
    private val onClear: Function0<Unit>,
    private val onPillTrailingClick: Function0<Unit>?,
    private val valueChangeThrottle: String?,
    private val label: Function0<Unit>?,
    private val searchPillAnimated: Function0<Unit>?,
) : Function2<Composer, Int, Unit> {
    /**
     * The constructor accepts DefaultContentColors, but the field is typed ContentColors, which is
     * the type both wrappers take.
     */
    private val bottomSpacerTag: ContentColors = bottomSpacerTag

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing animates when the masked flags equal 2 and the composer reports skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val hintVisible = !tag
            val enterDuration = bottomSpacerHeight
            val hintEnter = fadeIn(tween(enterDuration))
            val hintFadeOut = fadeOut(tween(enterDuration))
            val slideSpec = tween<IntOffset>(enterDuration)
            // The hint exits by fading while offsetSlideOut slides it using HALF_OFFSET, which
            // halves the value it is given. For example, 200 becomes 100.
            val hintExit = hintFadeOut + offsetSlideOut(SearchInputLambda.HALF_OFFSET, slideSpec)
            AnimatedVisibility(
                hintVisible, null, hintEnter, hintExit, null,
                trackedComposableLambda(
                    composer,
                    1547815363,
                    AnimatedHintWrapper(
                        maxSuggestions, suggestionAdapter, onLeadingActionClick, leadingAction,
                        onQueryChanged, query, bottomSpacerTag
                    )
                ),
                composer, 196608, 18
            )

            // The field enters over bottomSpacerHeight milliseconds but exits over onMatch
            // milliseconds, so the two directions can run at different speeds.
            val barEnter = fadeIn(tween(enterDuration)) + slideInTransition(tween(enterDuration), null, 2)
            val exitDuration = onMatch
            val barExit = fadeOut(tween(exitDuration)) + slideOutTransition(tween(exitDuration), null, 2)
            val barContent = trackedComposableLambda(
                composer,
                738950572,
                AnimatedSearchBarWrapper(
                    maxSuggestions, onClear, leadingAction, onPillTrailingClick, suggestionAdapter,
                    valueChangeThrottle, bottomSpacerTag, label, searchPillAnimated
                )
            )
            // Because this block shows on tag and the hint shows on its negation, the two swap
            // places during the transition.
            AnimatedVisibility(tag, null, barEnter, barExit, null, barContent, composer, 196608, 18)
        }
    }
}
