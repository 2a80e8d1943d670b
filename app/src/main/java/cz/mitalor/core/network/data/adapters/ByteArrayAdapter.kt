/*
 * Moshi adapter between JSON strings and byte arrays. Both directions use UTF-8, Kotlin's default
 * charset for these calls.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {

  @FromJson
  fun fromJson(data: String): ByteArray {
    return data.toByteArray()
  }

  @ToJson
  fun toJson(data: ByteArray): String {
    return String(data)
  }
}
