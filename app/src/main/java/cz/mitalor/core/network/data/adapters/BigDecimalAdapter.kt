/*
 * Moshi adapter that reads BigDecimal from JSON strings and writes it back as plain text with no
 * exponent, so 1E+3 becomes "1000".
 */
package cz.mitalor.core.network.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

  @FromJson
  fun fromJson(value: String): BigDecimal {
    return BigDecimal(value)
  }

  @ToJson
  fun toJson(value: BigDecimal): String {
    return value.toPlainString()
  }
}
