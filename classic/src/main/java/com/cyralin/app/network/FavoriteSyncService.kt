/*
 * Syncs the user's favorites in the background when work is enqueued, and does nothing unless a
 * current user exists. Dependencies are injected in onCreate, so they are set before onHandleWork
 * reads them. When the sync completes, a second subscription to the favorites stream is added. All
 * subscriptions are kept in one manager and disposed in onDestroy.
 */
package com.cyralin.app.network

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.cyralin.app.ISICApplication
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.util.SubscriptionManager
import javax.inject.Inject
import timber.log.Timber

class FavoriteSyncService : JobIntentService() {

	@Inject lateinit var model: FavoriteModel

	@Inject lateinit var preferences: GeneralPreferenceHelper

	private val subscriptions by lazy { SubscriptionManager() }

	private fun clearFavoriteSync() {
		// Subscribes to the favorites stream; the subscription is kept so that onDestroy can
		// dispose it.
		subscriptions.addSubscription(model.observeFavorites().subscribe(SimpleConsumer(), ErrorConsumer()))
	}

	override fun onHandleWork(intent: Intent) {
		if (!preferences.hasCurrentUser()) {
			return
		}

		Timber.d("Start favorite sync")

		subscriptions.addSubscription(
			model.syncFavorites()
				.doFinally {
					// Runs after completion or error, so the service is stopped either way.
					stopSelf()
				}
				.doOnComplete {
					clearFavoriteSync()
				}
				.subscribe(SimpleConsumer(), ErrorConsumer())
		)
	}

	override fun onCreate() {
		super.onCreate()
		// Must run before onHandleWork, because model and preferences are lateinit.
		ISICApplication.getComponent(this).injectFavoriteSyncService(this)
	}

	override fun onDestroy() {
		subscriptions.disposeAll()
		super.onDestroy()
		Timber.d("Stop favorite sync")
	}

	companion object {

		fun enqueue(context: Context) {
			// JobIntentService needs the same job id, here 1000, for all work enqueued to this
			// service.
			JobIntentService.enqueueWork(context, FavoriteSyncService::class.java, 1000, Intent())
		}
	}
}
