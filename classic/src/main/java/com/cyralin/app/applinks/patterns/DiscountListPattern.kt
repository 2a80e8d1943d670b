/*
 * Maps a dynamic link's parameters to a HomeIntent filtered by the optional Location and Category
 * values.
 */
package com.cyralin.app.applinks.patterns

import android.content.Context
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.util.KeySafeMap

class DiscountListPattern(val from: From) : DynamicLinkPattern(from) {
    override fun createLinkData(context: Context, params: KeySafeMap<String>): DynamicLinkData {
        // Either value may be null when the link omits it. Both are passed to HomeIntent as they
        // are, and no sign-in is required.
        val location = params[Params.Location.name]
        val category = params[Params.Category.name]

        return DynamicLinkData(intent = HomeIntent(context, location, category, from, params))
    }
}
