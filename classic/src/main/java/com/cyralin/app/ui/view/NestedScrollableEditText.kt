/*
 * EditText that, once its text has more lines than maxLines, stops its parent from intercepting
 * touches so the field can scroll its own text.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

class NestedScrollableEditText(context: Context?, attrs: AttributeSet?)
    : EditText(context, attrs) {

    private fun exceedsMaxLines(): Boolean {
        return lineCount > maxLines
    }

    init {
        setOnTouchListener { _, event ->
            if (exceedsMaxLines()) {
                parent.requestDisallowInterceptTouchEvent(true)

                // ACTION_MASK strips the pointer index bits, and releasing on ACTION_UP lets the
                // parent scroll again after the gesture.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            // Returning false leaves normal EditText touch handling in place.
            false
        }
    }
}
