package app.ui.modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * A screen's body: the whole screen, inside the screen padding.
 */
fun Modifier.screenBody(): Modifier = fillMaxSize().padding(Dimens.screenPadding)
