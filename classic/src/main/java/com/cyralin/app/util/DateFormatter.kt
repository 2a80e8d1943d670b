/*
 * Converts between server timestamps and display strings. Server strings are read in UTC with an
 * English locale and a numeric-offset pattern. They are then written with the device locale in a
 * chosen time zone, which defaults to the device's own zone.
 */
package com.cyralin.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

val utcTimeZone: TimeZone get() = TimeZone.getTimeZone("UTC")

private fun getServerFormatter(pattern: String): SimpleDateFormat =
    SimpleDateFormat(pattern, Locale.ENGLISH).also { formatter ->
        formatter.timeZone = utcTimeZone
    }

private fun getLocalFormatter(pattern: String, timeZone: TimeZone): SimpleDateFormat =
    SimpleDateFormat(pattern, Locale.getDefault()).also { formatter ->
        formatter.timeZone = timeZone
    }

fun formatServerDate(serverDate: String, localPattern: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    // A blank input and an unparseable input both give an empty string.
    return if (serverDate.isBlank()) "" else parseServerDate(serverDate)?.let {
        getLocalFormatter(localPattern, timeZone).format(it)
    } ?: ""
}

/**
 * Writes only the UTC calendar day, so near midnight the result can differ from the local day.
 */
fun Date.toServerDateString() = getServerFormatter("yyyy-MM-dd").format(this)

fun parseServerDate(date: String) = try {
    getServerFormatter("yyyy-MM-dd'T'HH:mm:ssZZZZ").parse(date)
} catch (e: ParseException) {
    Timber.e(e)
    // After logging, null is returned so that callers treat a bad string as having no date.
    null
}

fun formatDate(serverDate: String, localPattern: String): String {
    return formatServerDate(serverDate, localPattern)
}
