/*
 * Moshi adapter between Calendar and text in the pattern yyyy-MM-dd'T'HH:mm:ssZ, where Z is a
 * numeric offset such as +0100.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarAdapter {

  @FromJson
  fun fromJson(value: String): Calendar? {
    val calendar = Calendar.getInstance()
    // The offset in the text fixes the instant. Text that cannot be parsed returns null instead of
    // throwing.
    val date = try {
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(value)
    } catch (e: ParseException) {
      return null
    }
    calendar.time = date as Date
    return calendar
  }

  @ToJson
  fun toJson(value: Calendar): String {
    // Output is always written in UTC, so the offset part reads +0000.
    val timeZone = TimeZone.getTimeZone("UTC")
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    simpleDateFormat.timeZone = timeZone
    return simpleDateFormat.format(value.time)
  }
}
