/*
 * Moshi adapter that keeps the numeric offset of OffsetDateTime in both directions, using the
 * pattern yyyy-MM-dd'T'HH:mm:ssZ. The offset is written without a colon, e.g. +0100, and UTC is
 * written as +0000.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {

  @FromJson
  fun fromJson(value: String): OffsetDateTime {
    return OffsetDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
  }

  @ToJson
  fun toJson(value: OffsetDateTime): String {
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(value)
  }
}
