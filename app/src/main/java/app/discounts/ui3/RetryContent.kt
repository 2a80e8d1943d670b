/*
 * Shows a centred message above a full-width button. A tap calls `onRetry` and does nothing more,
 * so the caller decides what retrying reloads and when this content goes away.
 */
package app.discounts.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import button.PrimaryButton
import cz.mitalor.app.R
import theme.AppTheme

@Composable
fun RetryContent(onRetry: () -> Unit) {
    Column {
        // The horizontal inset of `paddingXl` keeps the wrapped, centred lines clear of the edges.
        Text(
            text = stringResource(R.string.retry_after_finding_admin),
            modifier = Modifier.padding(horizontal = Dimens.paddingXl),
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // The gap is the sum of two spacing tokens, `paddingM` plus `paddingXs`.
        Spacer(Modifier.height(Dimens.paddingM + Dimens.paddingXs))
        PrimaryButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.try_again),
            enabled = true,
        )
    }
}
