/*
 * Vertical linear layout that inflates its own content and then calls enableRippleEffect on
 * itself, with no other behavior.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cyralin.app.extensions.enableRippleEffect
import nl.jool.isic.R

class CurrentLocationView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LinearLayout.inflate(context, R.layout.view_current_location, this)
        this.orientation = LinearLayout.VERTICAL

        this.enableRippleEffect()
    }
}
