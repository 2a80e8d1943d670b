/*
 * Moshi adapter that reads and writes LocalDate as ISO local dates (yyyy-MM-dd). Text carrying a
 * time or a zone makes parsing throw DateTimeParseException.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

  @FromJson
  fun fromJson(value: String): LocalDate {
    return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
  }

  @ToJson
  fun toJson(value: LocalDate): String {
    return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
  }
}
