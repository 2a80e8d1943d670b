/*
 * Fills Navigation option builders from a DirectionCommand. Kind 0 copies popUpToInclusive into a
 * PopUpToBuilder. Any other kind sets launchSingleTop and, when popUpTo is non-empty, nests a
 * kind-0 instance to configure popUpTo.
 */
package app.event

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * Helpers for Navigation
 */
class NavOptionsAction(private val owner: Command, private val kind: Int) : Lambda<Unit>(1),
    Function1<Any, Unit> {
    override fun invoke(p1: Any){
        when(kind) {
            0 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = (owner as DirectionCommand).popUpToInclusive
            }
            else -> {
                val builder = p1 as NavOptionsBuilder
                // The owner must be a DirectionCommand, and p1 must match the kind; otherwise the
                // casts throw ClassCastException.
                val command = owner as DirectionCommand
                builder.launchSingleTop = command.singleTop
                // An empty popUpTo skips popping, so popUpToInclusive is never read.
                if(command.popUpTo.isNotEmpty()) {
                    builder.popUpTo(command.popUpTo, NavOptionsAction(owner, 0))
                }
            }
        }
    }
}
