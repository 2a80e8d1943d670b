/*
 * Moshi adapter mapping URI to and from strings. URI.create throws IllegalArgumentException on
 * malformed input.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {

  @FromJson
  fun fromJson(s: String): URI {
    return URI.create(s)
  }

  @ToJson
  fun toJson(uri: URI): String {
    return uri.toString()
  }
}
