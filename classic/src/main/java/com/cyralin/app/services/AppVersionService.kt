/*
 * Fetches the update priority from the injected model and posts it to
 * AppVersionComponent.AppVersion, then stops the service. The injection in onCreate supplies model
 * before onStartCommand reads it. Each start command adds one subscription to the shared
 * SubscriptionManager, and onDestroy disposes all of them.
 */
package com.cyralin.app.services

import android.app.Service
import android.content.Intent
import com.cyralin.app.ISICApplication
import com.cyralin.app.model.UpdateVersionModel
import com.cyralin.app.usecase.appversion.AppVersionComponent
import com.cyralin.app.util.SubscriptionManager
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppVersionService : Service() {
    @Inject
    lateinit var model: UpdateVersionModel
    private val subscriptions by lazy {
        SubscriptionManager()
    }

    override fun onCreate() {
        super.onCreate()
        ISICApplication.getComponent(this).injectAppVersionService(this)
    }

    override fun onDestroy() {
        subscriptions.disposeAll()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The one-second delay runs on RxJava's computation scheduler by default, so post is
        // called from that thread rather than from io. doFinally stops the service when the stream
        // ends, fails or is disposed.
        subscriptions.addSubscription(model.updatePriority
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doFinally {
                    stopSelf()
                }
                .subscribe(
                        {
                            AppVersionComponent.AppVersion.post(it)
                        },
                        {
                            Timber.e(it)
                        }
                ))
        // The service is not restarted after being killed; only a new start command runs it again.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported, so the service can only be started.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }
}
