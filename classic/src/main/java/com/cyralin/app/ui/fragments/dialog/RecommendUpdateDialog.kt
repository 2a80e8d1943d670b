/*
 * Shows a dialog recommending an app update that the user cannot cancel. Each time onCreate runs,
 * it injects the preferences, increments the stored updateVersion count, writes it back and sets
 * the global AppState.isForceUpdate flag. The positive button logs an analytics action and opens
 * the Play Store. The negative button logs an analytics action and dismisses. newInstance supplies
 * the title, message and button texts through an ArgumentsBuilder bundle.
 */
package com.cyralin.app.ui.fragments.dialog

import com.cyralin.app.extensions.safeForDialogActivity
import android.content.Context
import android.os.Bundle
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.helper.AppState
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.util.ActivityStarter
import javax.inject.Inject
import nl.jool.isic.R

class RecommendUpdateDialog : BaseDialogFragment() {

    @Inject
    lateinit var preferences: GeneralPreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the preferences read below, because the field is lateinit and
        // has no value until the component fills it.
        context?.let { ISICApplication.getComponent(it).injectRecommendUpdateDialog(this) }

        // Back presses and touches outside the dialog do not close it, so the user must choose one
        // of the two buttons.
        isCancelable = false

        // Update counter and save
        val recommended = preferences.updateVersion.apply {
            incrementCount()
        }
        // The object changed by apply is assigned back through the setter, so the incremented
        // count goes back through the preference helper. Because onCreate runs again when the
        // fragment is recreated, the count rises again then.
        preferences.updateVersion = recommended
        AppState.isForceUpdate = true

        positiveListener = {
            // Send to play store
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_recommended_update, R.string.analytics_event_update_now_pressed)
            safeForDialogActivity?.let { ActivityStarter.openPlayStore(it) }
        }
        negativeListener = {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_recommended_update, R.string.analytics_event_later_pressed)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(context: Context) = RecommendUpdateDialog().apply {
            arguments = ArgumentsBuilder {
                title = context.getString(R.string.label_title_recommended_update)
                message = context.getString(R.string.label_message_recommended_update)
                positive = context.getString(R.string.label_update_now)
                negative = context.getString(R.string.label_later)
            }.bundle
        }
    }
}
