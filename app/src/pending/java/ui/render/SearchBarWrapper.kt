/*
 * Acts as a restart lambda that calls SearchField again with the same captured arguments. It
 * ignores the changed value it receives.
 */
package ui.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SearchBarWrapper(
    private val text: Function0<Unit>,
    private val onTextChanged: Function0<Unit>,
    private val leadingAction: Long,
    private val onQueryChanged: Function0<Unit>?,
    private val query: String?,
    private val onLeadingActionClick: String?,
    private val leadingActionColor: ContentColors,
    private val label: Function0<Unit>?,
    private val bottomSpacerHeight: Function0<Unit>?,
    private val maxSuggestions: Int,
    private val valueChangeThrottle: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // maxSuggestions holds the first call's flags. OR-ing in 1 sets the force bit so the
        // repeated call recomposes instead of skipping, and updateChangedFlags normalizes the
        // result. valueChangeThrottle is passed through unchanged as the second flag word.
        SearchField(
            text,
            onTextChanged,
            leadingAction,
            onQueryChanged,
            query,
            onLeadingActionClick,
            leadingActionColor,
            label,
            bottomSpacerHeight,
            composer,
            updateChangedFlags(maxSuggestions or 1),
            valueChangeThrottle,
        )
    }
}
