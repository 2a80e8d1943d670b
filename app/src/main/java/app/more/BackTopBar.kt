/*
 * Draws a Material top app bar that shows a title and a back arrow, which calls onBack.
 */
package app.more

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R

/** The top bar of a screen under More: its title and the way back. */
@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    // The auto-mirrored arrow flips in right-to-left layouts. Its description comes from a string
    // resource, so screen readers announce the button as back.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}
