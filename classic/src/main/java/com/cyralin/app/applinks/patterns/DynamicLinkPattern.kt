package com.cyralin.app.applinks.patterns

import android.content.Context
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.util.KeySafeMap

/**
 * Builds the DynamicLinkData for one link path. It may return null.
 */
abstract class DynamicLinkPattern(from: From) {
    /**
     * May throw NumberFormatException if the link carries malformed query params.
     */
    abstract fun createLinkData(context: Context, params: KeySafeMap<String>): DynamicLinkData?
}
