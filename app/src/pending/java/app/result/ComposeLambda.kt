/*
 * Wraps two composable calls in a two-argument function so they can be stored and called later
 * with a Composer. The public constructors set the kind: the onBack one gives 0 and calls
 * BackHandler, and the combinator one gives 1 and calls AnimatedToggleContent, each with the
 * captured flag and change values.
 */
package app.result

import androidx.compose.runtime.Composer
import app.discounts.ui2.BackHandler
import app.filters.Combinator
import app.ui5.AnimatedToggleContent
import state.ChangedBits

class ComposeLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int,
    @JvmField val changedMask: Int,
) : (Any?, Any?) -> Any? {

    constructor(combinator: Combinator?, flag: Boolean, changed: Int, changedMask: Int) :
        this(1, combinator, flag, changed, changedMask)

    constructor(flag: Boolean, onBack: (() -> Any?)?, changed: Int, changedMask: Int) :
        this(0, onBack, flag, changed, changedMask)

    override fun invoke(composer: Any?, changedParams: Any?): Any? {
        val currentComposer = composer as Composer
        (changedParams as Number).toInt()
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                BackHandler(flag, target as () -> Any?, currentComposer, changed or 1, changedMask)
                return Unit
            }
            else -> {
                // Any kind other than 0 lands here, and changed also goes through
                // ChangedBits.updateChangedFlags after its lowest bit is set.
                AnimatedToggleContent(
                    target as app.filters.Combinator,
                    flag,
                    currentComposer,
                    ChangedBits.updateChangedFlags(changed or 1),
                    changedMask,
                )
                return Unit
            }
        }
    }
}
