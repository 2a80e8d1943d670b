/*
 * Adapts a (Composer, Int) call into one of four content functions picked by kind. Each function
 * receives the stored flags with bit 0 set through r_2.W (for example, 6 becomes 7), plus the
 * composer, content and label. The first public constructor fixes kind 0, and the second takes
 * kind as its last argument.
 */
package app.ui2

import androidx.compose.runtime.Composer
import S.r_2
import app.maps.MapDimensions
import app.providers.ProvidersQueryFactory
import app.ui.helpers.UiHelpers
import kotlin.jvm.internal.Lambda

class ThemedContent private constructor(
    private val kind: Int,
    private val label: String?,
    private val content: Function0<Unit>,
    private val flags: Int) : Lambda<Unit>(2), Function2<Any, Any, Unit> {

    constructor(flags: Int, content: Function0<Unit>, label: String?) : this(0, label, content, flags)

    constructor(label: String?, content: Function0<Unit>, flags: Int, kind: Int) : this(kind, label, content, flags)

    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Kind 1 calls com.bumptech.glide.d_2.f and kind 2 calls
        // ProvidersQueryFactory.providersContent. Any kind other than 0 to 2, negative ones
        // included, falls through to MapDimensions.dimensionsContent.
        when(kind) {
            0 -> UiHelpers.showFinishedMessage(r_2.W(flags or 1), composer, content, label)
            1 -> com.bumptech.glide.d_2.f(r_2.W(flags or 1), composer, content, label)
            2 -> ProvidersQueryFactory.providersContent(r_2.W(flags or 1), composer, content, label)
            else -> MapDimensions.dimensionsContent(r_2.W(flags or 1), composer, content, label)
        }
    }

}
