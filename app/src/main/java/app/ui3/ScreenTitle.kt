/*
 * Shows the label_verify string resource as plain text in the theme's subtitle2 style; it takes no
 * parameters and holds no state.
 */
package app.ui3

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R

/**
 * Unlike ButtonLabel, this text is not upper-cased, so the resource text is shown as stored.
 */
@Composable
fun ScreenTitle() {
    // Same string as ButtonLabel.Second, styled as subtitle2.
    Text(
        text = stringResource(R.string.label_verify),
        style = MaterialTheme.typography.subtitle2,
    )
}
