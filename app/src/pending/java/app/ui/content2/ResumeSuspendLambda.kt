/*
 * Runs the block through BlockCoroutine with the pointer scope in a new coroutine scope, so invoke
 * returns only after it and all its children finish, and a failure cancels them.
 */
package app.ui.content2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.gestures.BlockCoroutine
import app.ui.gestures.BlockFunction
import kotlinx.coroutines.coroutineScope

class ResumeSuspendLambda(
    private val block: BlockFunction,
) {
    public suspend operator fun invoke(scope: PointerInputScope) {
        coroutineScope(BlockCoroutine(scope, block, null))
    }
}
