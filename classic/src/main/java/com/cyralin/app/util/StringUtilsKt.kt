/*
 * Two small helpers: one returns the whole hours since the Unix epoch as text, the other reads a
 * string resource under a chosen locale.
 */
@file:JvmName("StringUtilsKt")

package com.cyralin.app.util

import android.app.Activity
import android.content.res.Configuration
import com.cyralin.app.extensions.configuration
import java.util.Date
import java.util.Locale

fun hoursSinceEpoch(): String {
    // Integer division truncates, so 7,199,999 ms gives "1" and 7,200,000 ms gives "2".
    return (Date().time / (1000 * 60 * 60)).toString()
}

fun getLocalizedString(context: Activity, resId: Int, locale: String): String {
    // The configuration is copied before the locale is set, so the activity's own configuration is
    // left unchanged.
    val config = Configuration(context.configuration).apply { setLocale(Locale(locale)) }
    val localizedContext = context.createConfigurationContext(config)
    return localizedContext.resources.getString(resId)
}
