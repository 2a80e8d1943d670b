/*
 * Tries the patterns in constructor order and builds link data from the first match, returning
 * null if none match.
 */
package com.cyralin.app.applinks

import android.content.Intent
import com.cyralin.app.applinks.entities.LinkData
import com.cyralin.app.applinks.patterns.AppLinkPattern

class AppLinkMatcher(private vararg val patterns: AppLinkPattern) {
    fun match(intent: Intent): LinkData? = patterns.firstOrNull { it.matches(intent) }?.createLinkData(intent)
}
