/*
 * Shows the coupons of one country. onCreate reads the country from the launching intent, uses its
 * name as the title and puts a CouponListFragment for it in the container. The fragment reads and
 * sets the title through the Interaction callbacks.
 */
package com.cyralin.app.ui

import android.os.Bundle
import com.cyralin.app.extensions.fm
import com.cyralin.app.intent.CouponListIntent
import com.cyralin.app.ui.fragments.CouponListFragment
import nl.jool.isic.R

class CouponListActivity : ToolbarActivity(), CouponListFragment.Interaction {

    override fun setCountryName(title: String) {
        this.title = title
    }

    override fun getCountryName(): String? = title?.toString()

    override fun onBackPressed() {
        // super.onBackPressed is passed in as a lambda, so the default back handling runs only if
        // navigateUp invokes it.
        AppNavigator.navigateUp(this, null) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)

        val intent = CouponListIntent(intent)
        // When the intent has no country, neither the title nor a fragment is set, and the
        // container stays empty.
        intent.country?.let {country ->
            country.name?.let {
                setCountryName(it)
            }
            val manager = fm
            val fragment = manager.findFragmentByTag("tag-container")
                    ?: CouponListFragment.newInstance(country)
            manager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "tag-container").commit()
        }
    }
}
