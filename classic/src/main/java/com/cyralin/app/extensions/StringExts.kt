/*
 * String helpers for blank checks, HTML parsing, case conversion and Uri parsing. toHtml picks the
 * Html.fromHtml overload that suits the running API level. toTitleCase capitalises the first
 * letter after each space, then lowercases a few joining words.
 */
package com.cyralin.app.extensions

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.Locale

fun CharSequence?.isNullOrBlank(): Boolean {
    return this == null || this.isBlank()
}

fun isEqualOrBothBlank(str1: String?, str2: String?): Boolean {
    // Two blank or null values give true; otherwise the strings must be equal.
    return if (str1.isNullOrBlank() && str2.isNullOrBlank()) {
        true
    } else str1 == str2
}

fun String.toHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}

fun String.toTitleCase(): String {
    var space = true

    val titleCase = StringBuilder()

    for (ch in this.toCharArray()) {
        var c = ch

        if (Character.isSpaceChar(c)) {
            space = true

        } else if (space) {
            c = Character.toTitleCase(c)
            space = false
        }
        titleCase.append(c)
    }

    // The joining words are lowercased only when spaces surround them, so a leading "And" stays
    // capitalised; "war and peace" becomes "War And Peace" and then "War and Peace".
    return titleCase.toString()
            .replace(" And ".toRegex(), " and ")
            .replace(" Of ".toRegex(), " of ")
            .replace(" The ".toRegex(), " the ")
}

fun String.toUpperCaseUnderscore(): String {
    val builder = StringBuilder()
    for (i in 0 until length) {
        val c = this[i]
        // An underscore goes before each uppercase letter and every other character is uppercased,
        // so "camelCase" gives "CAMEL_CASE".
        if (Character.isUpperCase(c))
            builder.append("_").append(c)
        else
            builder.append(Character.toUpperCase(c))
    }
    return builder.toString()
}

@Suppress("DEPRECATION")
fun String.toUpperCase(): String {
    return this.uppercase(Locale.getDefault())
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}
