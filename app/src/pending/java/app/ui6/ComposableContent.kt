/*
 * Wraps a weight and flags as a composable lambda that calls Components.content.
 */
package app.ui6

import app.components.Components
import app.runtime.ChangedFlags
import state.Composer

class ComposableContent(
    private val changedFlags: Int,
    private val weight: Float,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from the stored changedFlags with the lowest bit set, not from changed. For
        // example, 4 becomes 5 before update.
        val newChanged = ChangedFlags.update(changedFlags or 1)
        val defaults = defaultFlags

        Components.content(weight, composer, newChanged, defaults)
    }

}
