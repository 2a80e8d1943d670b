package app.discounts.ui3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

// Card outline whose bottom-right corner is cut off by 6.12 % of the width.
object SlicedCardShapeDrawer : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        path.moveTo(0f, 0f)
        path.lineTo(size.width, 0f)
        // max keeps the right edge from rising above the top; a 200-wide card ends it 12.24 above
        // the bottom.
        path.lineTo(size.width, max(0f, size.height - size.width * 0.0612f))
        path.lineTo(0f, size.height)
    }
}
