/*
 * Declares inject overloads for six discount fragments and one activity. Kotlin resolves an
 * overload by the argument's compile-time type, so a screen passed as a supertype would pick
 * another overload or fail to compile.
 */
package com.cyralin.app.dagger.components

import com.cyralin.app.ui.TopDestinationActivity
import com.cyralin.app.ui.fragments.DiscountDetailsFragment
import com.cyralin.app.ui.fragments.DiscountFeedbackFragment
import com.cyralin.app.ui.fragments.OnlineDiscountUseFragment
import com.cyralin.app.ui.fragments.discountlist.HomeDiscountListFragment
import com.cyralin.app.ui.fragments.discountlist.SimpleDiscountListFragment
import com.cyralin.app.ui.fragments.map.DiscountMapFragment

interface DiscountComponent {
    fun inject(fragment: DiscountDetailsFragment)
    fun inject(fragment: DiscountFeedbackFragment)
    fun inject(fragment: OnlineDiscountUseFragment)
    fun inject(fragment: HomeDiscountListFragment)
    fun inject(fragment: SimpleDiscountListFragment)
    fun inject(activity: TopDestinationActivity)
    fun inject(fragment: DiscountMapFragment)
}
