/*
 * Adapts an Android Drawable to a Painter. Drawing reads invalidationCount, so when the attached
 * CallbackDispatcher increments it on the drawable's invalidation, the painter redraws; sizeState
 * likewise supplies the intrinsic size. onRemembered must run for this link to exist: it installs
 * the dispatcher as callback, shows the drawable and starts it if animatable, and onForgotten
 * reverses all three.
 */
package app.drawable

import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import drawing.DrawScope
import geometry.Size
import graphics.CanvasUtils
import graphics.ColorFilter2
import layout.LayoutDirection
import painter.Painter
import state.ChangedBits
import state.DispatcherProvider
import state.RememberObserver
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Only changes matter, not the value; even after overflow wraps it, the new value still
     * differs from the old one.
     */
    val invalidationCount = ChangedBits.mutableStateOf(0, DispatcherProvider.structuralEquality)
    val sizeState = ChangedBits.mutableStateOf(drawable.intrinsicSize, DispatcherProvider.structuralEquality)
    /**
     * Lazy, so the same dispatcher instance is reinstalled on every onRemembered.
     */
    val callbackState = lazy { CallbackDispatcher(0, this) }

    init {
        // Update the drawable's bounds to match the intrinsic size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Android reports -1 for a missing intrinsic dimension, so such drawables keep their
            // bounds until the first draw.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callbackState.value
        when (drawable) {
            is Animatable -> {
                drawable.setVisible(true, true)
                drawable.start()
            }
            else -> drawable.setVisible(true, true)
        }
    }

    override fun onForgotten() {
        stopAndDetach()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128, and 1.2 gives 306, which is clamped
        // to 255.
        val alphaBounded = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = alphaBounded
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter2?): Boolean {
        val filter: ColorFilter? = colorFilter?.nativeColorFilter
        drawable.colorFilter = filter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        val layoutDir = when (layoutDirection) {
            // Matches the platform values for right-to-left (1) and left-to-right (0).
            LayoutDirection.Rtl -> 1
            LayoutDirection.Ltr -> 0
        }
        drawable.layoutDirection = layoutDir
    }

    override fun getIntrinsicSize(): Size = sizeState.value

    override fun onDraw(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas

        // Read the state counter so we recomposite on each invalidation.
        invalidationCount.value

        // Update the drawable's bounds and draw it using our canvas.
        val width = drawScope.size.width.roundToInt()
        // Rounded, so a 100.4 by 50.6 area gives bounds of 100 by 51.
        val height = drawScope.size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)

        // Draw the drawable to the canvas.
        try {
            canvas.save()
            val canvas2 = CanvasUtils.nativeCanvas(canvas)
            drawable.draw(canvas2)
        } finally {
            // Restores in finally so a throwing draw cannot leave the save unbalanced.
            canvas.restore()
        }
    }

    override fun stopAndDetach() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // Clearing the callback stops later invalidations from reaching this painter.
        drawable.callback = null
    }
}
