/*
 * Supplies one shared zero-argument callback whose invocation does nothing and returns Unit.
 */
package compose.ui.callbacks

import kotlin.jvm.internal.Lambda

/**
 * Reusable no-op callback action.
 */
class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
