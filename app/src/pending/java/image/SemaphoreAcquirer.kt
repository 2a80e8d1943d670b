/*
 * Runs one interruptible block while holding a semaphore permit, which bounds how many such blocks
 * run at once; the finally returns the permit even when the block throws or the coroutine is
 * cancelled.
 */
package image

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import app.compose.bridge.SwitchLambda
import app.request.ImageRequestConfig

internal class SemaphoreAcquirer(
    private val s: ImageSource,
    private val request: ImageRequestConfig,
    private val semaphore: Semaphore,
    private val dispatchers: DecodeSettings
) {
    suspend fun acquire(): DrawableResult {
        semaphore.acquire()
        try {
            return runInterruptible(block = SwitchLambda(28, this@SemaphoreAcquirer)) as DrawableResult
        } finally {
            semaphore.release()
        }
    }

}
