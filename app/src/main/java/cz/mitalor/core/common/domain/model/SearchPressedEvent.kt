/*
 * Search analytics event whose bundle holds the typed query under the key "query".
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import androidx.core.os.bundleOf

class SearchPressedEvent(query: String) : AnalyticsEvent {
  override val name: String = "search_pressed"
  override val params: Bundle = bundleOf("query" to query)
}
