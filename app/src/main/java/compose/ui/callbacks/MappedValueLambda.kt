package compose.ui.callbacks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Single-argument callback built around a captured value provider.
 *
 * @param provider Supplies the value the callback works with.
 * @param index Selects the body:
 *   0: keyboard action, calls the provider
 *   1: index of the argument among the provided item keys, or -1
 *   2: provided [Offset]
 *   3: calls the provider, ignores the [Offset]
 *   4: horizontal [IntOffset] from the provided number
 *   5 and others: provided value
 */
@OptIn(ExperimentalFoundationApi::class)
class MappedValueLambda(
    private val provider: () -> Any?,
    private val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> { p1 as KeyboardActionScope; provider(); return Unit }
            // This is a linear scan using equals. It returns the first matching position, or -1
            // when nothing matches or itemCount is zero.
            1 -> { val single = provider() as LazyLayoutItemProvider; val count = single.itemCount; for (i in 0 until count) { if (single.getKey(i) == p1) return i }; return -1 }
            2 -> { p1 as Density; return provider() as Offset }
            3 -> { p1 as Offset; provider(); return Unit }
            // The value is rounded to the nearest whole number, so 12.6 gives IntOffset(13, 0).
            // The vertical part is always zero.
            4 -> { p1 as Density; return IntOffset((provider() as Number).toFloat().roundToInt(), 0) }
            5 -> return provider()
            else -> return provider()
        }
    }
}
