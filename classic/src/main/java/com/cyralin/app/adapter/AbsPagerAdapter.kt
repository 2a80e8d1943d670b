/*
 * Keeps a position-keyed record of the fragments that FragmentPagerAdapter attaches, so callers
 * can reach a live page. instantiateItem records each fragment after the superclass returns it,
 * and destroyItem drops it first, so only currently instantiated pages are held.
 */
package com.cyralin.app.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class AbsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Returns null for a position that is not currently instantiated.
     */
    fun getFragment(position: Int): Fragment? = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }
}
