/*
 * Sets a view's outline from its kind. Kind 0 copies the outline built by a `ViewLayer`. Every
 * other kind uses a full-size rectangle with alpha 0.
 */
package app.compose.bridge

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer

class OutlineProvider(@JvmField val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (kind == 0) {
            // Requires the view to be a `ViewLayer` and `g.b()` to be non-null; otherwise it
            // throws.
            val layerOutline: Outline = (view as ViewLayer).g.b()!!
            outline.set(layerOutline)
            return
        }

        if (kind == 1) {
            outline.setRect(0, 0, view.width, view.height)
            outline.setAlpha(0.0f)
            return
        }

        outline.setRect(0, 0, view.width, view.height)
        outline.setAlpha(0.0f)
    }
}
