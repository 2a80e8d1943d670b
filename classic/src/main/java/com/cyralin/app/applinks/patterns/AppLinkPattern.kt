package com.cyralin.app.applinks.patterns

import android.content.Intent
import com.cyralin.app.applinks.entities.LinkData

/**
 * An app link whose last path segment is [path] (case ignored); [parse] reads its query.
 */
abstract class AppLinkPattern(private val path: String) {

    fun matches(intent: Intent): Boolean = intent.data?.lastPathSegment.equals(path, ignoreCase = true)

    fun createLinkData(intent: Intent): LinkData? = parse(intent)

    protected abstract fun parse(intent: Intent): LinkData?
}
