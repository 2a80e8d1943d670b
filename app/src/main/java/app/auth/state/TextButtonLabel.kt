/*
 * Supplies the content of a text button: the PIN-change title, uppercased with the root locale and
 * aligned to the end of the full row width.
 */
package app.auth.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

object TextButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // Locale.ROOT makes the uppercasing follow no device language, so the text renders the
        // same on every locale.
        val s = stringResource(io.binar.istudent.R.string.pin_change_title).uppercase(Locale.ROOT)
        Text(
            text =  s,
            modifier = Modifier.fillMaxWidth(),
            textAlign =  TextAlign.End,
        )
    }
}
