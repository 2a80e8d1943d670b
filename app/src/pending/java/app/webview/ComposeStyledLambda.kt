package app.webview

import android.content.Context
import android.webkit.WebView
import app.theme.RangeUtils
import cz.mitalor.core.common.domain.model.ThemeMode
import H0.w_2
import H0.y_2
import S.U_2
import T0.n_2
import j4.e_2
import z0.F_2

// Callback shared by several variants: 0 creates the themed WebView, 1 and 3 draw the content
// only once both flags are set, the others shrink the font by 10% while the text overflows
// and otherwise mark the text as ready.
class ComposeStyledLambda(
    private val primaryState: U_2<Any?>,
    private val secondaryState: U_2<Any?>,
    private val variant: Int
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (variant) {
            0 -> {
                // The argument type depends on the variant, and a mismatch makes the cast throw.
                val context = argument as Context
                // The theme is applied to the context before the WebView is constructed from it.
                RangeUtils.applyTheme(context, primaryState.value as String, secondaryState.value as ThemeMode)
                return WebView(context)
            }
            1, 3 -> {
                val scope = argument as F_2
                // Both states must hold Booleans here, and content is drawn only when both are
                // true.
                if (primaryState.value as Boolean && secondaryState.value as Boolean) {
                    scope.a()
                }
                return Unit
            }
            else -> {
                val textLayoutResult = argument as w_2
                if (textLayoutResult.d()) {
                    val value = primaryState.value as y_2
                    val fontSize = (primaryState.value as y_2).a.b
                    e_2.p(fontSize)
                    // Each pass stores a new value with the size scaled by 0.9, so 20 becomes 18,
                    // then 16.2.
                    primaryState.value = y_2.a(
                        value, 0L, e_2.e0(n_2.c(fontSize) * 0.9f, 0xff00000000L and fontSize), null, null, 0L, 0,
                        0L, null, null, 16777213
                    )
                } else {
                    // Set only on a pass that skips the shrink branch, which ends the shrinking.
                    secondaryState.value = true
                }
                return Unit
            }
        }
    }
}
