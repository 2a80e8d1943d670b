/*
 * Contract for storing an Intent, reading it back, and getting its deep-link entry point, or null.
 */
package com.cyralin.app.domain.repositories

import android.content.Intent
import com.cyralin.app.domain.model.AppEntryPoint

interface IntentRepository {

    fun getIntent(): Intent?

    fun storeIntent(intent: Intent?)

    fun getDeepLinkEntryPoint(): AppEntryPoint.DeepLinkEntryPoint?
}
