package app.ui

import kotlin.jvm.internal.Lambda

/**
 * A tiny `() -> ProgressState` factory lambda that captures the two
 * values passed to the [ProgressState] constructor.
 */
class ProgressStateFactory(
    val width: Int,
    val height: Int,
) : Lambda<ProgressState>(0), Function0<ProgressState> {

    /**
     * Builds a new ProgressState on every call; nothing is cached between invocations.
     */
    override fun invoke(): ProgressState {
        return ProgressState(width, height)
    }
}
