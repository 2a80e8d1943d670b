/*
 * Holds the arguments of one of several composable calls and replays that call when invoked with a
 * Composer. The secondary constructors fix the variant and place their parameters into the shared
 * fields in a variant-specific order. invoke casts each field back to the type its target expects,
 * so a field holding the wrong type fails with ClassCastException.
 */
package app.auth

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.HomeActions
import app.model.DataComposerArgument
import app.shared.support.AppHelpers
import app.ui.compose2.AppHelpersCompose

// Restarts a composable with its captured arguments; variant selects the composable.
class ComposableBlockLambda(
    private val dataArg: Any?,
    private val lambda1: Function<*>,
    private val lambda2: Any?,
    private val lambda3: Any?,
    private val lambda4: Any?,
    private val extraArg: Any?,
    private val changedFlags: Int,
    private val variant: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Variant 1 stores the fifth callback in dataArg and callbacks one to four in lambda1 to
     * lambda4, which is the order actionsPanel reads them back.
     */
    constructor(
        lambda1: () -> Unit,
        lambda2: () -> Unit,
        lambda3: () -> Unit,
        lambda4: () -> Unit,
        lambda5: () -> Unit,
        extraArg: Gc.j,
        changedFlags: Int
    ) : this(lambda5, lambda1, lambda2, lambda3, lambda4, extraArg, changedFlags, 1)

    /**
     * Variant 2 maps first to dataArg, onFirst to lambda1, onSecond to lambda2, second and third
     * to lambda3 and lambda4, and fourth to extraArg.
     */
    constructor(
        first: String,
        second: String,
        third: String,
        onFirst: () -> Unit,
        fourth: String,
        onSecond: () -> Unit,
        changedFlags: Int
    ) : this(first, onFirst, onSecond, second, third, fourth, changedFlags, 2)

    override operator fun invoke(context: Any?, changed: Any?) {
        val composer = context as Composer
        // Sets bit 0 of the stored flags before updateChangedFlags adjusts them, so stored flags 6
        // become 7.
        val flags = updateChangedFlags(changedFlags or 1)
        // Variant 0 has no secondary constructor and must come from the primary one; any value
        // other than 0, 1 or 2 goes to the animation call.
        when (variant) {
            0 -> AppHelpers.actionsScreen(
                dataArg as DataComposerArgument,
                lambda1 as () -> Unit,
                lambda2 as () -> Unit,
                lambda3 as () -> Unit,
                lambda4 as () -> Unit,
                extraArg as Gc.j,
                composer,
                flags
            )
            1 -> HomeActions.actionsPanel(
                lambda1 as () -> Unit,
                lambda2 as () -> Unit,
                lambda3 as () -> Unit,
                lambda4 as () -> Unit,
                dataArg as () -> Unit,
                extraArg as Gc.j,
                composer,
                flags
            )
            2 -> AppHelpersCompose.dialog(
                dataArg as String,
                lambda3 as String,
                lambda4 as String,
                lambda1 as () -> Unit,
                extraArg as String,
                lambda2 as () -> Unit,
                composer,
                flags
            )
            else -> androidx.compose.animation.a_2.c(
                dataArg as Transition<Any?>,
                lambda1 as (Any?) -> Boolean,
                lambda2 as Modifier,
                lambda3 as EnterTransition,
                lambda4 as ExitTransition,
                extraArg as Function3<Any?, Any?, Any?, Unit>,
                composer,
                flags
            )
        }
    }
}
