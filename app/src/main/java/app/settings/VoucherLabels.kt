/*
 * Small pieces of a voucher card: a status line made of a tinted icon beside its text, the last
 * valid day as a formatted date, and a picture from a URL. Both text labels use the caption style
 * and take their colour from the caller, so one colour choice fades or highlights a whole card.
 * The picture only forwards its arguments to Coil's AsyncImage, which loads the URL in the
 * background.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.mitalor.app.R
import H8.Spacing
import java.time.LocalDateTime
import ka.shortDate

/** How a voucher is used (online or in a shop), with its icon. */
@Composable
internal fun StatusLabel(status: String, color: Color, statusLabelImage: Painter) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is tinted with the same colour as the text, so the two always match, and it has
        // no content description because the text beside it already says the status.
        Icon(painter = statusLabelImage, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Spacer(Modifier.width(Spacing.xs))
        Text(status, color = color, style = MaterialTheme.typography.caption)
    }
}

/** The last day a voucher can be used. */
@Composable
internal fun ValidToLabel(voucherValidTo: LocalDateTime, color: Color) {
    // shortDate formats the date, and the result is the only argument of the voucher_valid_to
    // string, so each language's resource decides the wording around it.
    Text(stringResource(R.string.voucher_valid_to, shortDate(voucherValidTo)), color = color, style = MaterialTheme.typography.caption)
}

/** A picture loaded from the web. */
@Composable
internal fun RemoteImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
