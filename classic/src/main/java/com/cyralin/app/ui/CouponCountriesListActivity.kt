/*
 * Shows the limited-offers country list by handing the base activity a CouponCountriesListFragment
 * to host. inject fills analyticsContext through a geolocation component built on the app
 * component, and onResume then writes the context type.
 */
package com.cyralin.app.ui

import androidx.fragment.app.Fragment
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent
import com.cyralin.app.ui.fragments.CouponCountriesListFragment
import javax.inject.Inject
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_limited_offers_per_country)
class CouponCountriesListActivity : CountriesListActivity() {

    @Inject
    internal lateinit var analyticsContext: BenefitContextRetrieverForAnalytics

    /**
     * onResume reads analyticsContext, so this must run first; reading the lateinit field before
     * injection throws.
     */
    override fun inject() {
        super.inject()
        DaggerGeoLocationComponent.builder()
            .appComponent(ISICApplication.getComponent(this))
            .build()
            .inject(this)
    }

    /**
     * Called only when no fragment exists under the container tag, so a restored fragment is kept.
     */
    override fun createFragment(): Fragment = CouponCountriesListFragment()

    override fun onResume() {
        super.onResume()
        // Written on every resume, not once, so the value is current whenever this screen returns;
        // HomeActivity writes 1 at the same point.
        analyticsContext.setContextType(0)
    }
}
