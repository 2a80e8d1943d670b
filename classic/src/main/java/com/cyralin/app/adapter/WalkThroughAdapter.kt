/*
 * Builds the walkthrough pages by creating one WalkThroughFragment for each Step and inserting it
 * at that step's value.
 */
package com.cyralin.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyralin.app.ui.fragments.walkthrough.Step
import com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment

class WalkThroughAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()

    private fun addStep(step: Step) {
        // Inserting at step.value requires that value to be at most the current size; adding 0, 1,
        // 2 works, but adding 2 to an empty list throws.
        fragments.add(step.value, WalkThroughFragment.newInstance(step))
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    fun addSteps(vararg steps: Step) {
        for (step in steps) {
            addStep(step)
        }
    }
}
