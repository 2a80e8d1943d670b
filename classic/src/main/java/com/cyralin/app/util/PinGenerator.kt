/*
 * Renders a numbered map pin as a bitmap. One inflated layout is reused: generatePin sets its
 * text, then the layout is measured, laid out and drawn onto a new transparent ARGB bitmap. Each
 * call overwrites the previous number.
 */
package com.cyralin.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.jool.isic.R

class PinGenerator(context: Context) {
    private val container = LayoutInflater.from(context)
        .inflate(R.layout.view_pin_with_text, null) as ViewGroup
    private val numberView: TextView = container.findViewById(R.id.number_benefits)

    private fun generateBitmap(): Bitmap {
        val widthUnspecifiedMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED in both directions lets the layout take its content size. Measure and layout
        // must run before draw because the view is not attached to a window.
        container.measure(widthUnspecifiedMeasureSpec, widthUnspecifiedMeasureSpec)
        val containerWidth = container.measuredWidth
        val containerHeight = container.measuredHeight
        container.layout(0, 0, containerWidth, containerHeight)

        val bitmap =
            Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)

        val canvas = Canvas(bitmap)
        container.draw(canvas)
        return bitmap
    }

    fun generatePin(number: Int): Bitmap {
        numberView.text = number.toString()
        return generateBitmap()
    }
}
