/*
 * Moshi adapter mapping BigInteger to and from decimal JSON strings. A non-numeric string makes
 * the constructor throw NumberFormatException.
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {

  @FromJson
  fun fromJson(value: String): BigInteger {
    return BigInteger(value)
  }

  @ToJson
  fun toJson(value: BigInteger): String {
    return value.toString()
  }
}
