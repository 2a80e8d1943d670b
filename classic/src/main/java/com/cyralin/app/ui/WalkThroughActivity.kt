/*
 * Runs a swipeable walkthrough of four steps and leaves it for the main screen through the
 * injected navigator. onCreate calls the preference helper's showWalkThrough, sets up the skip
 * button, builds the pager and records the first screen view. After that, each page change records
 * a screen view and shows or hides the skip button. Tapping skip or the fragment's get-started
 * callback both lead to the same navigation call.
 */
package com.cyralin.app.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.WalkThroughAdapter
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.BaseActivity
import com.cyralin.app.base.Injectable
import com.cyralin.app.extensions.highlightSegment
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.walkthrough.Step
import com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment
import javax.inject.Inject
import android.widget.TextView
import com.cyralin.app.ui.view.ViewPagerIndicator
import nl.jool.isic.R

class WalkThroughActivity : BaseActivity(), Injectable, WalkThroughFragment.Interaction {
	@Inject
	lateinit var preferences: GeneralPreferenceHelper

	@Inject
	lateinit var appNavigator: AppNavigator

	/**
	 * These getters call findViewById on every access, so they only work after setContentView in
	 * onCreate.
	 */
	private val skip: TextView get() = findViewById(R.id.skip)
	private val pager: ViewPager get() = findViewById(R.id.pager)
	private val indicator: ViewPagerIndicator get() = findViewById(R.id.indicator)

	private fun setSkipButtonVisible(visible: Boolean) {
		skip.visibility = if (visible) View.VISIBLE else View.INVISIBLE
	}

	override fun onGetStarted() {
		navigateToMain()
	}

	private fun navigateToMain() {
		appNavigator.navigate(this)
	}

	override fun inject() {
		ISICApplication.getComponent(this).injectWalkThroughActivity(this)
	}

	private fun markWalkThroughShown() {
		preferences.showWalkThrough()
	}

	private fun setupViewPager() {
		val adapter = WalkThroughAdapter(supportFragmentManager)
		adapter.addSteps(
			Step.VIRTUAL_CARD,
			Step.DISCOUNTS,
			Step.TOP_DESTINATIONS,
			Step.MAPS
		)
		pager.adapter = adapter
		indicator.setViewPager(pager)
		pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				// Step.fromValue can return null, and a position with no matching Step records no
				// screen view.
				Step.fromValue(position)?.let { trackScreenView(it) }
				// With four steps the count is 4, so the button is hidden only at position 3.
				// INVISIBLE keeps the button's layout space, so the page does not shift.
				setSkipButtonVisible(position != adapter.count - 1)
			}
		})
	}

	private fun setupSkipButton() {
		skip.text = getString(R.string.label_signup_skip)
		skip.highlightSegment(color = R.color.white) {
			AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_skip_pressed)
			navigateToMain()
		}
	}

	private fun trackScreenView(step: Step) {
		getTracker(this).track(ScreenView(getString(when (step) {
			Step.VIRTUAL_CARD -> R.string.analytics_screen_walk_through_page_1
			Step.DISCOUNTS -> R.string.analytics_screen_walk_through_page_2
			Step.TOP_DESTINATIONS -> R.string.analytics_screen_walk_through_page_3
			Step.MAPS -> R.string.analytics_screen_walk_through_page_4
		}), this))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_walk_through)
		markWalkThroughShown()
		setupSkipButton()
		setupViewPager()
		// ViewPager does not call onPageSelected for the first page when the adapter is set, so
		// the first screen view is recorded here.
		trackScreenView(Step.VIRTUAL_CARD)
	}
}
