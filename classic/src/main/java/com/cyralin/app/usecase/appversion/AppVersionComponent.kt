/*
 * Shows a mandatory or recommended update dialog for the update priority posted to a shared
 * subject. checkForUpdates observes on the main thread, handles one event and then completes the
 * subject, so later checks get no event until AppVersion.reset installs a new subject. unsubscribe
 * disposes the subscriptions made by checkForUpdates. The host is read as nullable, so the dialog
 * methods do nothing when it yields null.
 */
package com.cyralin.app.usecase.appversion

import com.cyralin.app.base.BaseActivity
import com.cyralin.app.helper.AppState
import com.cyralin.app.model.entities.AppUpdatePriority
import com.cyralin.app.ui.fragments.dialog.MandatoryUpdateDialog
import com.cyralin.app.ui.fragments.dialog.RecommendUpdateDialog
import com.cyralin.app.util.SubscriptionManager
import com.cyralin.app.util.weak
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class AppVersionComponent(host: BaseActivity) {

    private val host by weak(host)
    private val subscriptions by lazy { SubscriptionManager() }

    private fun onUpdatePriority(priority: AppUpdatePriority) {
        // Any priority other than MANDATORY or RECOMMENDED shows no dialog.
        when (priority) {
            AppUpdatePriority.MANDATORY -> showMandatoryUpdateDialog()
            AppUpdatePriority.RECOMMENDED -> showRecommendedUpdateDialog()
            else -> {}
        }
    }

    private fun showMandatoryUpdateDialog() {
        host?.let { host ->
            val fragmentManager = host.supportFragmentManager
            // An existing dialog is looked up by tag first, so repeated events do not add a second
            // copy.
            var dialog = fragmentManager.findFragmentByTag("tag-mandatory-update-dialog") as? MandatoryUpdateDialog
            if (dialog == null) dialog = MandatoryUpdateDialog.newInstance(host)
            if (!dialog.isAdded) dialog.show(fragmentManager, "tag-mandatory-update-dialog")
        }
    }

    private fun showRecommendedUpdateDialog() {
        host?.let { host ->
            val fragmentManager = host.supportFragmentManager
            var dialog = fragmentManager.findFragmentByTag("tag-recommended-update-dialog") as? RecommendUpdateDialog
            if (dialog == null) dialog = RecommendUpdateDialog.newInstance(host)
            if (!dialog.isAdded) dialog.show(fragmentManager, "tag-recommended-update-dialog")
        }
    }

    fun checkForUpdates() {
        // No subscription is made while AppState marks a forced update.
        if (AppState.isForceUpdate) return

        subscriptions += AppVersion.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onUpdatePriority(it.priority)
                    // Once completed, the subject gives later subscribers only completion and no
                    // event.
                    AppVersion.complete()
                }
    }

    fun unsubscribe() { subscriptions.disposeAll() }

    object AppVersion {
        /**
         * BehaviorSubject keeps only the latest event. If post(RECOMMENDED) and then
         * post(MANDATORY) happen before anyone subscribes, a subscriber gets only MANDATORY.
         */
        private var subject = BehaviorSubject.create<AppUpdateEvent>()
        /**
         * This is read on each access, so a subscription made before reset stays on the old
         * subject.
         */
        val events: Observable<AppUpdateEvent> get() = subject

        fun complete() = subject.onComplete()
        fun reset() { subject = BehaviorSubject.create() }
        fun post(priority: AppUpdatePriority) {
            subject.onNext(AppUpdateEvent(priority))
        }
    }
}
