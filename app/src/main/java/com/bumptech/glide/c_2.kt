// Compose helpers under the short names that the screens use (R8 moved them here).
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** The close icon. */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Close

    /** The modifier drawn with the given opacity. */
    @JvmStatic
    fun l(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
