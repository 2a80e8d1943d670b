/*
 * Moshi adapter for LocalDateTime. It reads ISO text with or without an offset, and it writes ISO
 * local text with no offset.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

  @FromJson
  fun fromJson(value: String): LocalDateTime {
    return try {
      // Any offset or zone in the text is dropped, not applied, so the clock time stays exactly as
      // written.
      LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
    } catch (ex: Exception) {
      // Fall back to a pattern with a numeric zone offset
      LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
    }
  }

  @ToJson
  fun toJson(value: LocalDateTime): String {
    return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
  }
}
