/*
 * A generic error message with a retry button that calls the given callback.
 */
package y2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import cz.mitalor.app.R

/** Loading failed: a word and a button that tries again. */
@Composable
fun LoadingErrorContent(onRetry: () -> Unit) {
    // Centred column using the full screen padding.
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.common_generic_error_message), textAlign = TextAlign.Center)
        // The callback runs on each press, so the caller decides what retrying means.
        Button(onClick = onRetry) { Text(stringResource(R.string.try_again)) }
    }
}
