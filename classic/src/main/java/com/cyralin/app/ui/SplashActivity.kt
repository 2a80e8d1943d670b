/*
 * Entry screen that sets up analytics and third-party services, then decides which intent to
 * forward to HostActivity. A push notification, meaning an intent with a "MessageType" extra, is
 * turned into a target intent at once. Otherwise DynamicLink resolves an incoming link
 * asynchronously and its callback forwards the result. pendingIntent and linkHandled carry that
 * result to onResume, which forwards it again when a link was handled, and every resume refreshes
 * outdated card images.
 */
package com.cyralin.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.DynamicLink
import com.cyralin.app.applinks.DynamicLinkDispatcher
import com.cyralin.app.base.BaseActivity
import com.cyralin.app.domain.repositories.CardImagesRepository
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.extensions.subscribeLoggingErrors
import com.cyralin.app.extensions.toKeySafeMap
import com.cyralin.app.helper.AppState
import com.cyralin.app.intent.AppVersionServiceIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.notifications.NotificationLogger
import com.cyralin.app.notifications.NotificationManager
import com.cyralin.app.services.DataDeprecationService
import com.newrelic.agent.android.NewRelic
import io.reactivex.schedulers.Schedulers
import nl.jool.isic.R

class SplashActivity : BaseActivity() {

    lateinit var intentRepository: IntentRepository
    lateinit var cardImagesRepository: CardImagesRepository
    lateinit var preferences: GeneralPreferenceHelper
    lateinit var notificationLogger: NotificationLogger

    /**
     * Target intent built from a notification or a dynamic link; it stays null until one of them
     * sets it.
     */
    private var pendingIntent: Intent? = null
    private var linkHandled: Boolean = false

    /**
     * Runs the update on the IO scheduler without blocking the screen; failures are only logged.
     */
    private fun preloadCardImages() {
        cardImagesRepository.updateOutdatedCardImages()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeLoggingErrors()
    }

    private fun initThirdPartyServices(context: Context) {
        NewRelic.withApplicationToken(getString(R.string.new_relic_token))
            .start(context)
        NotificationManager.syncSubscriptions(context)

        DataDeprecationService.enqueue(context)
    }

    /**
     * Hands the target intent, which may be null, to the repository, then launches HostActivity in
     * a fresh task; the flags clear the current task, so this splash screen does not stay behind
     * it.
     */
    private fun startHostActivity(intent: Intent?) {
        startService(AppVersionServiceIntent(this))

        intentRepository.storeIntent(intent)

        val hostIntent = Intent(this, HostActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(hostIntent)
    }

    /**
     * The first matching case wins: a stored user marks the session authenticated, and both
     * remaining cases report not authenticated, the last through update rather than set.
     */
    private fun logAuthenticationState() {
        when {
            preferences.hasCurrentUser() -> {
                AnalyticsUtil.setPrimaryDimension(R.string.analytics_dimension_authenticated)
            }
            preferences.isGettingStarted() -> {
                AnalyticsUtil.setPrimaryDimension(R.string.analytics_dimension_not_authenticated)
            }
            else -> {
                AnalyticsUtil.updatePrimaryDimension(R.string.analytics_dimension_not_authenticated)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        // The lateinit fields are read from here on, so injection has to run before anything below
        // it.
        ISICApplication.getComponent(this).injectSplashActivity(this)

        logAuthenticationState()

        initThirdPartyServices(this)
        NotificationManager.syncSubscriptions(this)

        if (intent.hasExtra("MessageType")) {
            intent.toKeySafeMap().also {
                notificationLogger.logParams(it)
                pendingIntent = DynamicLinkDispatcher(preferences, getTracker(this)).buildIntent(this, it, From.Notification)
            }

            startHostActivity(pendingIntent)
        } else {
            // The callback runs once link handling completes; it records the result even when the
            // activity is already finishing, but then skips the launch.
            DynamicLink(preferences, getTracker(this)).handleIncomingIntent(this) {
                pendingIntent = it
                linkHandled = true

                if (!isFinishing) startHostActivity(it)
            }
        }

        AppState.reset()
    }

    override fun onResume() {
        super.onResume()

        preloadCardImages()

        // Only start HostActivity when we have incoming link
        if (linkHandled) startHostActivity(pendingIntent)
    }
}
