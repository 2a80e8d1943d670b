/*
 * Holds every argument of one ProgressButtonInternal call so that the call can be repeated later
 * with a composer supplied by the caller. The captured changed2 flags are passed on unchanged.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls [ProgressButtonInternal] again with the
 * captured arguments and the updated `$changed` flags.
 */
class ComposableCallWrapper(
    val modifier: e0.l_2,
    val state: ProgressState,
    val style: B.e0_2,
    val enabled: Boolean,
    val border: B.i_2,
    val alignment: e0.b_2,
    val textStyle: y.W_2,
    val checked: Boolean,
    val onClick: Function1<*, *>,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changedFromCall: Int) {
        // The Int given by the caller is ignored. The stored flags get bit 0 forced on before
        // going through S.r_2.W; for example, 6 becomes 7.
        val combined = S.r_2.W(changed or 1)
        ProgressButtonInternal(
            modifier, state, style, enabled, border,
            alignment, textStyle, checked, onClick, composer,
            combined, changed2,
        )
    }
}
