/*
 * Runs each registered Deprecation's invalidate in a background JobIntentService, at most once per
 * app version name. enqueue schedules the work. onHandleWork compares the stored last-checked
 * version with the current one and records the current one after the pass.
 */
package com.cyralin.app.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.cyralin.app.model.deprecation.CardImagesDeprecation
import com.cyralin.app.model.deprecation.Deprecation
import com.cyralin.app.model.preferences.DeprecationSettings
import com.cyralin.app.util.BuildUtils
import nl.jool.isic.R
import timber.log.Timber

class DataDeprecationService : JobIntentService() {

  companion object {
    fun enqueue(context: Context) {
      JobIntentService.enqueueWork(
        context, DataDeprecationService::class.java, R.id.data_deprecation_service, Intent())
    }
  }

  private val deprecations by lazy {
    listOf<Deprecation>(
      CardImagesDeprecation(this))
  }

  override fun onHandleWork(intent: Intent) {
    val settings = DeprecationSettings(this)
    val currentVersion = BuildUtils.getAppVersionName(this)
    if (settings.lastCheck != currentVersion) {
      deprecations.forEach {
        // Failures are logged for each deprecation on its own, so one failure does not stop the
        // others and does not keep lastCheck from updating. A failed invalidation is therefore not
        // retried until the version name changes.
        try {
          it.invalidate()
        } catch (error: Throwable) {
          Timber.e(error)
        }
      }
      settings.lastCheck = currentVersion
      Timber.e("Deprecated")
    }
  }
}
