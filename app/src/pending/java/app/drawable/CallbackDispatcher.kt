/*
 * Relays a drawable's invalidate and schedule callbacks according to kind. With kind 0 the target
 * must be a DrawablePainter: invalidation bumps its redraw counter and refreshes its size, and
 * scheduling goes through the main-thread handler. Any other kind requires a CallbackHost target
 * and forwards each call to it. The drawable argument is ignored, and a target of the wrong type
 * fails with ClassCastException on its first callback.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import drawables.CallbackHost

class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> {
                // Increment the counter that drawing reads, so the painter redraws.
                val painter = target as DrawablePainter
                painter.invalidationCount.value++

                // The size might have changed, update it.
                painter.sizeState.value = painter.drawable.intrinsicSize
            }
            else -> {
                val callbackHost = target as CallbackHost
                callbackHost.invalidateSelf()
            }
        }
    }
    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        when (kind) {
            0 -> {
                val handlerLazy = mainHandlerLazy
                val mainHandler = handlerLazy.value as Handler
                // The time is on the uptime clock, which both Drawable scheduling and postAtTime
                // use.
                mainHandler.postAtTime(runnable, time)
            }
            else -> {
                val callbackHost = target as CallbackHost
                callbackHost.scheduleSelf(runnable, time)
            }
        }
    }
    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> {
                val handlerLazy = mainHandlerLazy
                val mainHandler = handlerLazy.value as Handler
                mainHandler.removeCallbacks(runnable)
            }
            else -> {
                val callbackHost = target as CallbackHost
                callbackHost.unscheduleSelf(runnable)
            }
        }
    }
}
