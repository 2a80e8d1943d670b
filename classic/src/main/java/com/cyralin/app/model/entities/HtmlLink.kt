/*
 * Pairs a display label with a link string.
 */
package com.cyralin.app.model.entities

data class HtmlLink(
    val label: String,
    val link: String
)
