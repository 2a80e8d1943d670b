/*
 * An explicit Intent that opens CouponCountriesListActivity, carrying no extras at all.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.ui.CouponCountriesListActivity

class CouponCountriesListIntent(context: Context) : Intent(context, CouponCountriesListActivity::class.java)
