/*
 * Bundles arguments for one of two composable calls and makes that call on invoke, chosen by a
 * kind tag set in the constructor. Kind 0 attaches handle semantics to the given modifier and
 * draws a selection handle icon with it. Kind 1 passes its two flags, switch and target straight
 * on to Z2_2.a.
 */
package app.ui.content2

import L.Z2_2
import L.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.interaction.DisplaySwitch
import app.ui.gestures.HandleSemantics
import app.ui.handles.SelectionHandles
import app.compose.bridge.SwitchLambda

class ContentLambda private constructor(
    private val kind: Int,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val source: Any,
    private val target: Any,
) {
    /**
     * Kind 1; flag1 and flag2 are forwarded to Z2_2.a in that order.
     */
    constructor(source: DisplaySwitch, target: v0_2, flag1: Boolean, flag2: Boolean) :
        this(1, flag1, flag2, source, target)

    /**
     * Kind 0; note the argument order differs from the stored one: flag1 comes second and flag2
     * last.
     */
    constructor(modifier: Modifier, flag1: Boolean, provider: HandleOffsetProvider, flag2: Boolean) :
        this(0, flag1, flag2, modifier, provider)

    @Composable
    public operator fun invoke() {
        when (kind) {
            0 -> {
                val contentSnapshot = target as HandleOffsetProvider
                val propagateMin: Boolean = flag2
                // flag1 is passed both to the semantics block and to the handle icon, so they see
                // the same value.
                val requireExact: Boolean = flag1
                val semanticsBlock = HandleSemantics(
                    contentSnapshot,
                    propagateMin,
                    requireExact
                )
                // mergeDescendants false keeps the handle's children as separate semantics nodes
                // rather than folding them into this one.
                val boxModifier: Modifier = (source as Modifier).semantics(
                    mergeDescendants = false,
                    properties = semanticsBlock
                )
                // The same provider feeds both the semantics and the SwitchLambda passed to the
                // icon.
                SelectionHandles.HandleIcon(
                    boxModifier,
                    SwitchLambda(18, contentSnapshot),
                    requireExact
                )
            }
            else -> {
                val display = source as DisplaySwitch
                Z2_2.a(
                    flag1,
                    flag2,
                    display,
                    target as v0_2
                )
            }
        }
    }
}
