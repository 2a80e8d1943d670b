/*
 * Base holder that looks up six text views by fixed ids. Every layout given to it must therefore
 * contain title, desc_one, desc_two, action_one, action_two and negative. Each of the three
 * buttons runs its callback and calls the subclass's onActionTriggered only when the callback
 * returns true.
 */
package com.cyralin.app.ui.fragments.dialog.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.cyralin.app.extensions.layoutInflater
import nl.jool.isic.R

abstract class AbsViewHolder(val view: View) {

    private val titleView: TextView = view.findViewById(R.id.title)
    private val descOneView: TextView = view.findViewById(R.id.desc_one)
    private val descTwoView: TextView = view.findViewById(R.id.desc_two)
    val actionOneView: TextView = view.findViewById(R.id.action_one)
    private val actionTwoView: TextView = view.findViewById(R.id.action_two)
    private val negativeView: TextView = view.findViewById(R.id.negative)

    /**
     * Inflates the layout without a parent, so its own root view becomes the holder's view.
     */
    constructor(context: Context, @LayoutRes layout: Int): this(context.layoutInflater.inflate(layout, null))

    abstract fun onActionTriggered()

    fun bindText(title: String, desc1: String, desc2: String?) {
        titleView.text = title
        descOneView.text = desc1
        // A null second description keeps whatever text the layout already has.
        desc2?.let { descTwoView.text = it }
    }

    open fun bindActionOne(text: String, f: (() -> Boolean)?) {
        actionOneView.text = text
        actionOneView.setOnClickListener {
            // A missing callback, or one returning false, leaves onActionTriggered uncalled. For
            // example, a callback that returns false just runs its own code and stops there.
            if (f?.invoke() == true) onActionTriggered()
        }
    }

    fun bindActionTwo(text: String?, f: (() -> Boolean)?) {
        // Unlike the other two buttons, a null text is accepted here and set as is.
        actionTwoView.text = text
        actionTwoView.setOnClickListener {
            if (f?.invoke() == true) onActionTriggered()
        }
    }

    fun bindNegative(text: String, f: (() -> Boolean)?) {
        negativeView.text = text
        negativeView.setOnClickListener {
            if (f?.invoke() == true) onActionTriggered()
        }
    }

}
