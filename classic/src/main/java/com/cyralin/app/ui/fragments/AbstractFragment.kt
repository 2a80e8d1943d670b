/*
 * Base fragment that records a screen view on each resume and saves and restores Icepick state. It
 * also disposes every subscription registered through addSubscription when its view is destroyed.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import com.cyralin.app.base.BaseFragment
import com.cyralin.app.ui.AnalyticsActivityDelegate
import com.cyralin.app.util.SubscriptionManager
import icepick.Icepick
import io.reactivex.disposables.Disposable

abstract class AbstractFragment : BaseFragment() {
	private lateinit var analytics: AnalyticsActivityDelegate
	private val subscriptionManager: SubscriptionManager by lazy { SubscriptionManager() }

	protected fun addSubscription(subscription: Disposable) = subscriptionManager.addSubscription(subscription)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Created in onCreate, which runs before onResume, so trackScreen there never sees an
		// uninitialized delegate.
		analytics = AnalyticsActivityDelegate(requireActivity(), this)
		Icepick.restoreInstanceState(this, savedInstanceState)
	}

	override fun onDestroyView() {
		// Disposal follows the view's lifecycle rather than the fragment's, so UI subscriptions
		// end before their views go. The fragment itself may outlive them.
		subscriptionManager.disposeAll()
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		analytics.trackScreen()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		Icepick.saveInstanceState(this, outState)
	}
}
