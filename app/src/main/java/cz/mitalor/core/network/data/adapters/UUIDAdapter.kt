/*
 * Moshi adapter for UUID strings. UUID.fromString throws IllegalArgumentException when the text is
 * not a valid UUID.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {

  @FromJson
  fun fromJson(s: String): UUID {
    return UUID.fromString(s)
  }

  @ToJson
  fun toJson(uuid: UUID): String {
    return uuid.toString()
  }
}
