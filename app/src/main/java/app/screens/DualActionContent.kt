/*
 * Fills the screen with two full-width buttons stacked at its bottom: a filled OK button calling
 * onClick, then an outlined Next button calling onNext.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.app.R

/**
 * Two actions, one under the other.
 */
@Composable
fun DualActionContent(onClick: () -> Unit, onNext: () -> Unit) {
    // spacedBy with Alignment.Bottom puts Dimens.spacing between the buttons and packs both
    // against the bottom of the column.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing, androidx.compose.ui.Alignment.Bottom),
    ) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ok)) }
        OutlinedButton(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.next)) }
    }
}
