package com.cyralin.app.analytics.events

import com.cyralin.app.ISICApplication
import nl.jool.isic.R

abstract class MultiCategoriesEvent(from: From) : ActionEvent() {
    // The category is the string resource chosen by where the event came from
    override val category: String? = when (from) {
        From.Notification -> R.string.analytics_category_push_notification
        From.DeepLink -> R.string.analytics_category_deep_linking
        From.SharedDeepLink -> R.string.analytics_category_share_deep_linking
        is From.Other -> from.value
        From.None -> null
    }?.let {
        // None or a null application gives a null category, and FATracker then drops the event.
        ISICApplication.getInstance()?.getString(it)
    }
}
