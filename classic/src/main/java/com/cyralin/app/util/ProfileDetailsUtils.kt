/*
 * Profile dates use a day, full month name, year pattern; formatDob applies it in UTC.
 */
package com.cyralin.app.util

import java.text.SimpleDateFormat
import java.util.Locale

fun createDateFormat() = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

fun formatDob(dob: String): String =
    formatServerDate(dob, "dd MMMM yyyy", utcTimeZone)
