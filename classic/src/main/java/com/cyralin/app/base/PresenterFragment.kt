/*
 * Fragment base that ties an RxPresenter to the view lifecycle. The delegate is created and
 * attached in onViewCreated, then detached in onDestroyView along with every tracked Rx
 * subscription, and pause and resume are passed on to the presenter. Icepick fields are restored
 * in onCreate and saved together with the delegate's state.
 */
package com.cyralin.app.base

import android.os.Bundle
import android.view.View

import com.cyralin.app.presenters.RxPresenter
import com.cyralin.app.util.SubscriptionManager

import icepick.Icepick

import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class PresenterFragment<P : RxPresenter<*>> : BaseFragment() {
    private val subscriptionManager: SubscriptionManager by lazy { SubscriptionManager() }
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Null until onViewCreated runs, so onSaveInstanceState and onDestroyView use safe calls in
     * case they run before it is set.
     */
    private var componentDelegate: PresenterComponentDelegate<P>? = null

    abstract val presenter: P

    /**
     * Disposables added here are disposed in onDestroyView, so a subscription lasts only as long
     * as the current view.
     */
    protected fun addSubscription(subscription: Disposable) {
        subscriptionManager.addSubscription(subscription)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        componentDelegate = PresenterComponentDelegate(presenter)

        try {
            componentDelegate?.attach(this as BaseVista, savedInstanceState)
        } catch (exception: ClassCastException) {
            Timber.w(exception)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached and subscriptions are disposed before super.onDestroyView
        // runs.
        componentDelegate?.detach()
        subscriptionManager.disposeAll()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
        componentDelegate?.saveState(outState)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
