/*
 * Supplies a composable that draws the error_placeholder drawable through ContentImage, 200dp tall
 * and cropped so the image fills that height.
 */
package app.flows

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui5.ContentImage
import app.util.painterResource

internal val ErrorImageLambda: @Composable () -> Unit = {
    ContentImage(
        painterResource(Res.drawable.error_placeholder),
        null,
        Modifier.height(200.dp),
        contentScale = ContentScale.Crop,
    )
}
