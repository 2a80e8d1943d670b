/*
 * A full-screen prompt that asks for the device's screen lock; it keeps no state, and the caller's
 * onClick decides what the button does.
 */
package app.keyguard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.app.R

object KeyguardUtils {
    /**
     * Asks for the device's screen lock, with one action.
     */
    @Composable
    fun KeyguardPrompt(onClick: () -> Unit) {
        // The column fills the screen and centres its children vertically, with Dimens.spacing
        // between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.keyguard_prompt), style = MaterialTheme.typography.body1)
            // The button is full width and calls onClick exactly as given.
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ok)) }
        }
    }
}
