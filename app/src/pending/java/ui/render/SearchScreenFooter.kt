/*
 * Acts as a restart lambda that calls SearchScreenLayout again with its captured arguments. It
 * ignores the changed value it receives.
 */
package ui.render

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusManager

/**
 * Fields follow SearchScreenLayout's parameter order. Adding a parameter there needs a matching
 * field and argument here.
 */
class SearchScreenFooter(
    private val items: List<Any>,
    private val state: SearchScreenLayoutState,
    private val focusManager: FocusManager,
    private val onBack: Function0<Unit>?,
    private val titleRes: Int?,
    private val alwaysShowTitle: Boolean,
    private val bypassFocusClear: Boolean,
    private val onSearchValueChange: Function1<String, Unit>,
    private val sectionTitleRes: Int?,
    private val itemKey: Function2<Any?, Any?, Any?>?,
    private val imeAction: Int,
    private val onSearch: Function0<Unit>?,
    private val bottomContent: Function2<Composer, Int, Unit>?,
    private val itemContent: Function4<LazyItemScope, Any, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing changedFlags with 1 sets the force bit on the first flag word so the repeated
        // call does not skip. changedFlags1 is normalized without forcing, and defaultFlags passes
        // through unchanged so defaulted parameters stay defaulted.
        val flags = updateChangedFlags(changedFlags or 1)
        val flags1 = updateChangedFlags(changedFlags1)
        SearchScreenLayout(
            items,
            state,
            focusManager,
            onBack,
            titleRes,
            alwaysShowTitle,
            bypassFocusClear,
            onSearchValueChange,
            sectionTitleRes,
            itemKey,
            imeAction,
            onSearch,
            bottomContent,
            itemContent,
            composer,
            flags,
            flags1,
            defaultFlags,
        )
    }
}
