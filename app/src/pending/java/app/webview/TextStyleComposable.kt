package app.webview

import S.r_2
import app.shared.SharedHelpers

// Calls SearchField again with the same arguments when its composition restarts.
class TextStyleComposable(
    val html: String,
    val modifier: e0.l_2,
    val lineLimit: Long,
    val minLines: Int,
    val role: Long,
    val changed: Int,
    val defaults: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        // The force argument is ignored, and the stored flags are passed with bit 0 set.
        SharedHelpers.SearchField(html, modifier, lineLimit, minLines, role, composer, r_2.W(changed or 1), defaults)
    }
}
