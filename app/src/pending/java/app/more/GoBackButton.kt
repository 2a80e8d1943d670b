package app.more

import B.m0_2
import L.s3_2
import androidx.compose.runtime.Composable

/**
 * The label is a fixed literal and is not looked up per locale.
 */
val GoBackButton: @Composable m0_2.() -> Unit = {
    s3_2.b(
        "Go Back"
    )
}
