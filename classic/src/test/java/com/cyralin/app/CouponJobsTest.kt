/*
 * Follows the limited-offer screens from the drawer of a signed-in home: countries with their
 * offer counts, one country's coupons, a coupon's details and places, and its in-store code. Two
 * helpers build the path. countries opens the list and waits for it, and coupon goes on from there
 * to a loaded coupon screen, so each test starts where its checks begin.
 */
package com.cyralin.app

import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.drawer
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.CouponCountriesListActivity
import com.cyralin.app.ui.CouponDetailsActivity
import com.cyralin.app.ui.CouponListActivity
import com.cyralin.app.ui.CouponLocationListActivity
import com.cyralin.app.ui.InStoreCouponUseActivity
import android.widget.ImageView
import nl.jool.isic.R
import android.graphics.drawable.BitmapDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Limited offers by country, a country's coupons, a coupon's details and its code, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {
    /**
     * Waiting for a country name makes sure the list has loaded before a test reads it or taps it.
     */
    private fun countries(): CouponCountriesListActivity =
        drawer(StartHelper.home("anna@example.com", "Secret123"), R.id.navigation_limited_offers, CouponCountriesListActivity::class.java)
            .also { countries -> waitUntil { "Czech Republic" in texts(countries) } }

    private fun coupon(): CouponDetailsActivity {
        val countries = countries()
        click(countries, "Czech Republic")
        val list = follow(countries, CouponListActivity::class.java)
        click(list, "Free cookie with any coffee")
        // Use code is awaited because both tests that use this helper read that label or tap it.
        return follow(list, CouponDetailsActivity::class.java).also { details -> waitUntil { "Use code" in texts(details) } }
    }

    @Test
    fun limitedOffersAreCountedByCountry() {
        val countries = countries()
        assertTrue(texts(countries).toString(), texts(countries).containsAll(listOf("Czech Republic", "Netherlands")))
        // Counting exact matches shows that each of the two countries lists one offer. A plain
        // contains check would also pass if only one country did.
        assertTrue(texts(countries).toString(), texts(countries).count { it == "1 offer" } == 2)
    }

    @Test
    fun countryListsItsCoupons() {
        val countries = countries()
        click(countries, "Czech Republic")
        val list = follow(countries, CouponListActivity::class.java)
        waitUntil { "Free cookie with any coffee" in texts(list) }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Czech Republic", "1 offer", "Free cookie with any coffee", "Cafe Lumen")))
    }

    @Test
    fun couponDetailsShowTheOfferAndItsPlaces() {
        val details = coupon()
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Free cookie with any coffee", "Use code")))
        // The places row is tapped by its label, which carries the count, here 1 location.
        click(details, "1 location")
        val places = follow(details, CouponLocationListActivity::class.java)
        waitUntil { "Cafe Lumen Old Town" in texts(places) }
        assertTrue(texts(places).toString(), "Cafe Lumen Old Town" in texts(places))
    }

    @Test
    fun couponIsRedeemedInStoreWithItsCode() {
        val details = coupon()
        click(details, "Use code")
        val use = follow(details, InStoreCouponUseActivity::class.java)
        click(use, "How to get the code")
        // the code's picture from the back end (300 x 300), not the placeholder icon
        val picture = { (use.findViewById<ImageView>(R.id.representation_code)?.drawable as? BitmapDrawable)?.bitmap }
        // The lambda looks the view and its drawable up again on each poll, because the drawable
        // is replaced once the download completes. The height is checked only after the width has
        // matched.
        waitUntil { picture()?.width == 300 }
        assertEquals(300, picture()?.height)
    }
}
