/*
 * Provides three shared two-argument callbacks, one per kind. Kind 0 is a composable body that
 * only skips and emits nothing, kind 1 applies a matrix to a target, and kind 2 copies a View's
 * matrix into the given Matrix.
 */
package app.compose.bridge

import android.graphics.Matrix
import android.view.View
import state.ComposeComposer

class MatrixOperation private constructor(private val kind: Int) : (Any, Any?) -> Unit {
    override fun invoke(p1: Any, p2: Any?) {
        when (kind) {
            // Kind 0 emits nothing in either case; it only lets a skipping composer jump over the
            // group when the change bits masked with 0xb equal 2.
            0 -> if (((p2 as Number).toInt() and 0xb) == 2) {
                val composer = p1 as ComposeComposer
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> (p1 as MatrixTarget).applyMatrix(p2 as Matrix)
            else -> (p2 as Matrix).set((p1 as View).matrix)
        }
    }

    companion object {
        val CONTENT = MatrixOperation(0)
        val MATRIX_UPDATER = MatrixOperation(1)
        val MATRIX_COPIER = MatrixOperation(2)
    }
}
