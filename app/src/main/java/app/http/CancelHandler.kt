/*
 * Disposes the wrapped handle when it is invoked as a completion handler, ignoring both the cause
 * and the kind.
 */
package app.http

import kotlinx.coroutines.DisposableHandle

class CancelHandler(
    private val handle: DisposableHandle,
    private val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> handle.dispose()
            else -> handle.dispose()
        }
    }
}
