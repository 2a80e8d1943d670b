/*
 * Adapts a CardDownloadError for tracking: its remote part becomes the wrapped exception, and the
 * description appends extractLastSegment of the local part after " : ".
 */
package com.cyralin.app.analytics

import android.app.Activity
import com.cyralin.app.network.exceptions.CardDownloadError

class TrackedCardDownloadException(activity: Activity?, private val error: CardDownloadError, fatal: Boolean)
    : TrackedCardException(activity, Exception(error.remote), fatal) {

    override fun getDescription(): String = super.getDescription() + " : " + extractLastSegment(Exception(error.local).message)
}
