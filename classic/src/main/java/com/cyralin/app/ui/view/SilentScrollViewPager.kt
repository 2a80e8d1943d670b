/*
 * Vertical pager that fires no page-change callbacks for jumps without animation and keeps them
 * for smooth scrolls. It stores the last listener passed to setOnPageChangeListener so a silent
 * jump can detach it, move, and attach it again.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import fr.castorflex.android.verticalviewpager.VerticalViewPager

class SilentScrollViewPager(context: Context, attrs: AttributeSet) : VerticalViewPager(context, attrs) {

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private fun setItemSilently(item: Int) {
        // This calls super directly, so the stored listener is not overwritten with null.
        super.setOnPageChangeListener(null)
        super.setCurrentItem(item, false)
        super.setOnPageChangeListener(pageChangeListener)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (smoothScroll.not()) setItemSilently(item)
        else super.setCurrentItem(item, smoothScroll)
    }

    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        super.setOnPageChangeListener(listener)
        pageChangeListener = listener
    }
}
