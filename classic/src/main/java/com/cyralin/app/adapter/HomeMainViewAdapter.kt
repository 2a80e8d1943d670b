/*
 * Pages a discount fragment and a local news fragment. removeNewsFragment drops the news page and
 * notifies the pager.
 */
package com.cyralin.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyralin.app.ui.fragments.HomeDiscountFragment
import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment

class HomeMainViewAdapter(fm: FragmentManager) : AbsPagerAdapter(fm) {
    private val content = arrayListOf<Fragment>(
            HomeDiscountFragment(),
            LocalNewsFeedFragment()
    )

    override fun getCount() = content.size

    override fun getItem(position: Int): Fragment {
        return content[position]
    }

    fun removeNewsFragment() {
        // Relies on the news fragment sitting at index 1; calling this again throws, since only
        // index 0 remains.
        content.removeAt(1)
        notifyDataSetChanged()
    }
}
