/*
 * Describes a tap on a news article as an analytics event whose parameter map is built once at
 * construction; equality and hashing use the raw constructor values.
 */
package com.cyralin.app.analytics.events.news

import com.cyralin.app.analytics.events.ActionEvent

class ArticlePressed(
    private val articleId: Int,
    private val articleTitle: String?,
    private val orgId: Int?,
    private val languageCode: String?
) : ActionEvent() {

    override val name: String = "article_pressed"
    override val category: String = "News"

    /**
     * Nulls become placeholders so the map holds no nulls: a missing title or language gives
     * "N/A", and a missing org gives 0.
     */
    override val params: Map<String, Any> = mapOf(
        "article_id" to articleId,
        "article_title" to (articleTitle ?: "N/A"),
        "org_id" to (orgId ?: 0),
        "language_code" to (languageCode ?: "N/A")
    )

    override fun toString(): String {
        return "ArticlePressed(id=$articleId, title=$articleTitle, orgId=$orgId, language=$languageCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ArticlePressed) return false

        // Compares raw values, so an event with a null orgId differs from one with orgId 0 even
        // though their maps match.
        return articleId == other.articleId &&
                articleTitle == other.articleTitle &&
                orgId == other.orgId &&
                languageCode == other.languageCode
    }

    override fun hashCode(): Int {
        var result = articleId
        result = 31 * result + (articleTitle?.hashCode() ?: 0)
        result = 31 * result + (orgId?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        return result
    }
}
