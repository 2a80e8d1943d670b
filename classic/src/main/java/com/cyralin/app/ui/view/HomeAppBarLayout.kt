/*
 * App bar that inflates its toolbar, custom title and tab layout, and switches between two title
 * modes. One is a custom TextView inside title_container; the other is the toolbar's own title
 * with that container hidden.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import android.view.View
import androidx.appcompat.widget.Toolbar
import nl.jool.isic.R

class HomeAppBarLayout(context: Context, attrs: AttributeSet?)
    : AppBarLayout(context, attrs) {

    var newsTabChildCount = 1

    val title: TextView
    val tab: TabLayout

    init {
        inflate(context, R.layout.view_home_app_bar_layout, this)
        title = findViewById(R.id.toolbar_title)
        tab = findViewById(R.id.tab_layout)
    }

    fun setTabEnabled(enabled: Boolean) {
        when {
            enabled -> tab.visible()
            !enabled -> tab.gone()
        }
    }

    /**
     * Shows the custom container. Pair it with setTitle, which hides the container, because
     * neither method clears the other mode's text.
     */
    fun setCustomTitle(title: String) {
        findViewById<View>(R.id.title_container).visible()
        this.title.text = title
    }

    fun setTitle(title: String) {
        findViewById<View>(R.id.title_container).gone()
        findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * Attached only to the custom title TextView, so it has no effect once setTitle has hidden
     * that container.
     */
    fun setTitleClickedListener(listener: OnClickListener) {
        title.setOnClickListener(listener)
    }
}
