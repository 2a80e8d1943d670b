/*
 * Shows a row of page indicator images, one ImageView per page, and marks the selected one with a
 * short cross-fade. Setting size rebuilds every child of the inflated LinearLayout and reapplies
 * the current selection. Setting indexSelected restyles the children by comparing the new index
 * with the previous one. Drawables and the starting size come from XML attributes; without
 * attributes the view starts empty.
 */
@file:JvmName("PagerIndicatorsBindings")

package org.cyralin.sdk.internal.virtualid.presentation.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateMargins
import androidx.databinding.BindingAdapter
import org.cyralin.sdk.R
import org.cyralin.sdk.internal.common.domain.logger.AppLogger

/**
 * Margins are in dp and are converted with the display density in setupSize, truncating toward
 * zero: at density 2.75 they give 22 px left and right, 27 px top and bottom.
 */
private const val MARGIN_HORIZONTAL_DP = 8
private const val MARGIN_VERTICAL_DP = 10
private const val DEFAULT_SIZE = 0
private const val DEFAULT_INDEX = 0

internal class PagerIndicatorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TRANSITION_DURATION = 200
    }

    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null
    /**
     * Every assignment, even of the same value, removes and recreates all indicators; a negative
     * value makes require throw IllegalArgumentException.
     */
    var size: Int = 0
        set(value) {
            field = value
            setupSize(value)
        }
    var indexSelected: Int = 0
        set(value) {
            // updateSelection runs before the field is written, so the old value is still at hand
            // as the previous index; the field is stored even when updateSelection logs the index
            // and returns early.
            updateSelection(value, field)
            field = value
        }

    private val inflatedView: View

    /**
     * Lazy because inflatedView is only assigned in init; the first setupSize call during init
     * reaches it after inflation.
     */
    private val layout: LinearLayout
            by lazy { inflatedView.findViewById(R.id.ll_pager_indicators) }

    init {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.isic_view_pager_indicators, this, true)

        setupWidgets(attrs)
    }

    private fun setupWidgets(attrs: AttributeSet?) {
        if (attrs != null) setupView(attrs)
        else setupDefaults()
    }

    private fun updateSelection(selectedIndex: Int, lastSelectedIndex: Int) {

        // Index 0 with size 0 passes as the empty state; any other index outside 0 until size is
        // logged and leaves the children untouched, e.g. size 3 with index 3.
        if ((selectedIndex != 0 || size != 0) && (selectedIndex < 0 || selectedIndex >= size)) {
            val exception = IllegalArgumentException("Selected index out of bounds. (size=$size, index=$selectedIndex)")

            AppLogger.logWarn(exception)
            return
        }

        (0 until layout.childCount).forEach { index ->
            with(layout.getChildAt(index) as ImageView) {
                // With size 3, moving from 0 to 2: child 2 fades in the selected image, child 0
                // fades back to unselected, and child 1 is set to unselected with no animation.
                if (index == selectedIndex) {
                    animateDrawable(
                        this,
                        unselectedDrawable,
                        selectedDrawable
                    )
                } else if (index == lastSelectedIndex) {
                    animateDrawable(
                        this,
                        selectedDrawable,
                        unselectedDrawable
                    )
                } else {
                    val drawable = unselectedDrawable
                    this.setImageDrawable(drawable)
                }
            }
        }
    }

    private fun animateDrawable(element: ImageView, first: Drawable?, second: Drawable?) {
        // The first layer shows at once and cross-fades to the second over TRANSITION_DURATION
        // milliseconds.
        val tcd = TransitionDrawable(arrayOf(first, second))
        element.setImageDrawable(tcd)
        tcd.startTransition(TRANSITION_DURATION)
    }

    private fun setupSize(size: Int) {
        require(size >= 0)
        layout.removeAllViews()
        repeat(size) { index ->
            val view = ImageView(context)

            unselectedDrawable?.let {
                view.setImageDrawable(it)
            }

            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                updateMargins(
                    left = (context.resources.displayMetrics.density * MARGIN_HORIZONTAL_DP).toInt(),
                    top = (context.resources.displayMetrics.density * MARGIN_VERTICAL_DP).toInt(),
                    right = (context.resources.displayMetrics.density * MARGIN_HORIZONTAL_DP).toInt(),
                    bottom = (context.resources.displayMetrics.density * MARGIN_VERTICAL_DP).toInt()
                )
            }

            layout.addView(view)
        }

        // Passing -1 as the previous index means no child runs the reverse fade; only the selected
        // child animates in.
        updateSelection(indexSelected, -1)
    }

    private fun setupView(attrs: AttributeSet) {
        val defaults = context.obtainStyledAttributes(
            attrs,
            R.styleable.IsicPagerIndicatorsView,
            0,
            0
        )

        // Drawables are read before size, because the size setter builds the children with
        // unselectedDrawable.
        selectedDrawable =
            defaults.getDrawable(R.styleable.IsicPagerIndicatorsView_selectedDrawable)
        unselectedDrawable =
            defaults.getDrawable(R.styleable.IsicPagerIndicatorsView_unselectedDrawable)
        size = defaults.getInt(R.styleable.IsicPagerIndicatorsView_size, DEFAULT_SIZE)

        defaults.recycle()
    }

    private fun setupDefaults() {
        size = DEFAULT_SIZE
        indexSelected = DEFAULT_INDEX
    }
}

@BindingAdapter(value = ["indexSelected"])
internal fun PagerIndicatorsView?.bindIndexSelected(value: Int?) {
    // A null value or a null view is ignored, so the current selection stays.
    value?.let { this?.indexSelected = it }
}
