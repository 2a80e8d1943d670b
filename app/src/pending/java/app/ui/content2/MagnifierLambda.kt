/*
 * Acts as a one-argument function in two modes selected by mode. Mode 0 is a size callback: it
 * converts a DpSize to whole pixels and writes it into the shared size state. Any other mode takes
 * a center function and builds a magnifier modifier element, passing a mode 0 instance over the
 * same state as its size callback, so sizes the magnifier reports land in this instance's state.
 */
package app.ui.content2

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.magnifier.Api28MagnifierFactory
import app.magnifier.DefaultMagnifierFactory
import app.magnifier.isMagnifierSupported
import app.ui.platform.ModifierChain
import compose.ui.callbacks.MappedValueLambda

class MagnifierLambda(
    private val density: Density,
    private val sizeState: MutableState<IntSize>,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Both modes return Any? to fit Function1; mode 0 yields Unit and the other yields a Modifier.
     */
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            // Stores the magnifier size converted to whole pixels.
            val size = input as DpSize
            sizeState.value = with(density) {
                // roundToPx scales by the density and rounds; for example 100.dp by 50.dp at
                // density 2.0 stores IntSize(200, 100).
                IntSize(size.width.roundToPx(), size.height.roundToPx())
            }
            Unit
        }
        else -> {
            val center = input as Function0<*>
            val emptyModifier: Modifier = Modifier

            val onPixelCopy = MappedValueLambda(center, 2)
            @Suppress("UNCHECKED_CAST")
            val onStart = MagnifierLambda(density, centerStateOf(), 0) as (DpSize) -> Unit
            if (!isMagnifierSupported()) {
                // Throws before any element is built when the device lacks magnifier support.
                throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
            }
            // Only API level 28 exactly gets its own factory; every later level uses the default
            // one.
            val platformDefaults = if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory else DefaultMagnifierFactory
            if (isMagnifierSupported()) {
                MagnifierElement(
                    onPixelCopy,
                    null,
                    onStart,
                    Float.NaN,
                    true,
                    DpSize.Unspecified,
                    Dp.Unspecified,
                    Dp.Unspecified,
                    true,
                    platformDefaults
                )
            } else {
                ModifierChain.chain(emptyModifier, emptyModifier)
            }
        }
    }

    /**
     * Returns the same state object, not a copy, so writes through the new instance are visible
     * here.
     */
    private fun centerStateOf(): MutableState<IntSize> = sizeState
}
