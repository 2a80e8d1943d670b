/*
 * A plain action event with a fixed category and no parameters, which can be built from string
 * resources through its Adapter.
 */
package com.cyralin.app.analytics.events

import com.cyralin.app.ISICApplication
import java.util.Locale

data class BasicActionEvent(override val name: String, override val category: String): ActionEvent() {

    /**
     * It is always null, so FATracker puts only the category into the Bundle.
     */
    override val params: Map<String, Any>? = null

    class Adapter {
        // Lower-cases the text, drops dashes and turns spaces into underscores
        private fun normalize(s: String): String {
            // Example: "Sign-up Now" becomes "signup_now"; the fixed ENGLISH locale keeps case
            // mapping the same on every device.
            return s.lowercase(Locale.ENGLISH)
                    .replace("-", "")
                    .replace(" ", "_")
        }

        fun createFromResources(categoryRes: Int, eventRes: Int): BasicActionEvent? {
            val context = ISICApplication.getInstance().applicationContext
            // Returns null when the application context is null; only the event name is
            // normalized, and the category string is used as it is.
            return context?.let {
                val event = normalize(it.getString(eventRes))

                val category = it.getString(categoryRes)

                BasicActionEvent(event, category)
            }
        }
    }
}
