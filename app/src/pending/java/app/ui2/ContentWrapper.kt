/*
 * Adapts a (Composer, Int) call into KeyguardUtils.keyguardContent for kind 0, or into
 * MapDimensions.dimensionsField for any other kind. text, content and flags2 are forwarded
 * unchanged.
 */
package app.ui2

import androidx.compose.runtime.Composer
import S.r_2
import app.layout.KeyguardUtils
import app.maps.MapDimensions
import kotlin.jvm.internal.Lambda

class ContentWrapper(private val text: String, private val content: Function0<Unit>, private val flags: Int, private val flags2: Int, private val kind: Int): Lambda<Unit>(2), Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when(kind) {
            0 -> {
                // flags gets bit 0 set before going through r_2.W; for example, flags 4 becomes 5.
                KeyguardUtils.keyguardContent(
                    text, content,
                    composer, r_2.W(flags or 1), flags2
                )
            }
            else -> MapDimensions.dimensionsField(text, content, composer, r_2.W(flags or 1), flags2)
        }
    }

}
