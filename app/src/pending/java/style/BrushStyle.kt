/*
 * Style backed by a shader brush and an alpha value, reporting Color.Unspecified as its color.
 */
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

internal data class BrushStyle(
    val value: ShaderBrush,
    val alpha: Float
) : Style {
    override fun color(): Color = Color.Unspecified

    override fun brush(): Brush? = value

    override fun alpha(): Float = alpha
}
