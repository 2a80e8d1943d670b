/*
 * Analytics event created for each article press. The title, id and nullable orgId are packed
 * once, at construction, into the params bundle under fixed keys.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class ArticlePressedEvent(
    articleTitle: String,
    articleId: Int,
    orgId: Int?,
) : AnalyticsEvent {
    override val name: String = "article_pressed"

    override val params: Bundle? = BundleFactory.create(
        "article_title" to articleTitle,
        "article_id" to articleId,
        "org_id" to orgId
    )
}
