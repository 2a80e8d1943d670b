/*
 * Base for photo upload events, fixing their category to "Photo upload".
 */
package com.cyralin.app.analytics.events.profile

import com.cyralin.app.analytics.events.ActionEvent

abstract class PhotoUploadActionEvent : ActionEvent() {
    override val category: String = "Photo upload"
}
