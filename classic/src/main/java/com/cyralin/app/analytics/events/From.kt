/*
 * Records where an event came from; MultiCategoriesEvent uses it to pick the event's category.
 */
package com.cyralin.app.analytics.events

sealed class From(val name: String) {
    companion object {
        /**
         * Any unknown name maps to None; code is only used for "other", so fromValue("other", 5)
         * gives Other(5).
         */
        fun fromValue(name: String, code: Int) =
                when (name) {
                    "notification" -> Notification
                    "deep-link" -> DeepLink
                    "shared-deep-link" -> SharedDeepLink
                    "other" -> Other(code)
                    else -> None
                }
    }

    object Notification : From("notification")
    object DeepLink : From("deep-link")
    object SharedDeepLink : From("shared-deep-link")
    data class Other(val value: Int) : From("other")
    object None : From("none")
}
