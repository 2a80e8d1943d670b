/*
 * Provides two shared composable content lambdas: one emits nothing, and the other shows
 * OtpCodeInput filled with "12" and constant arguments.
 */
package compose.ui.callbacks

import androidx.compose.runtime.Composer
import app.shared.SharedHelpers
import kotlin.jvm.internal.Lambda

/**
 * Composable content callbacks.
 *
 * @param switchId 0: empty content; other values: preview of OtpCodeInput with "12".
 */
class PreviewContent(
    arity: Int,
    private val switchId: Int
) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> { override fun invoke(p1: Any?, p2: Any?) { when (switchId) {
    0 -> { val composer = p1 as Composer; val changed = (p2 as Number).toInt()
        // The changed value masked with 11 decides skipping: 6 gives 2, so a skipping composer
        // jumps to its group end, while 7 gives 3 and does not skip.
        if ((changed and 11) == 2) { if (composer.skipping) { composer.skipToGroupEnd() } }
    }
    else -> {
        val composer = p1 as Composer
        // Uses the same skip test, but otherwise draws the preview with null callbacks and the
        // fixed values 6 and 62.
        if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else { SharedHelpers.OtpCodeInput("12", null, 0, false, null, null, composer, 6, 62) }
    }
} }

    companion object {
        @JvmField
        val EMPTY_CONTENT = PreviewContent(2, 0)

        @JvmField
        val OTP_INPUT_PREVIEW = PreviewContent(2, 1)
    }
}
