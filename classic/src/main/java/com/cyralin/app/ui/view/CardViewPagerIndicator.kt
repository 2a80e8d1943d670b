/*
 * Vertical page indicator that keeps its page count in a state-saved field and forwards it to the
 * parent indicator. It can also route taps on each IndicatorView child to a position callback.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import icepick.Icepick
import icepick.State

class CardViewPagerIndicator(context: Context, attrs: AttributeSet?)
    : ViewPagerIndicator(context, attrs) {

    @State
    @JvmField
    var count: Int = 0

    init {
        orientation = VERTICAL
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    /**
     * The count is stored first so the saved state always matches what was passed to
     * setViewPagerCount.
     */
    fun setCount(count: Int) {
        this.count = count
        setViewPagerCount(count)
    }

    fun setIndicatorClickListener(callback: (position: Int) -> Unit) {
        // Binds only the children present at call time, and the position is the raw child index. A
        // non-IndicatorView child at index 0 makes the next indicator report 1, and children added
        // later get no listener.
        for (index in 0 until childCount) {
            val indicatorView = getChildAt(index) as? IndicatorView
            indicatorView?.setOnClickListener { callback(index) }
        }
    }
}
