/*
 * The key is the trimmed query, else the category's default name, else an empty string.
 */
package com.cyralin.app.extensions

import com.cyralin.app.model.entities.SearchQuery

fun SearchQuery.getKey(): String {
    val key = if (query.isNullOrBlank()) category?.defaultName ?: "" else query!!.trim()
    return key
}
