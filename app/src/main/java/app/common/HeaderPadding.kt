package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The space around a screen's header. */
fun Modifier.headerPadding(): Modifier = padding(horizontal = Dimens.horizontalPadding).padding(top = Dimens.paddingXl)
