/*
 * A provider reference holding only its numeric id, which SimplifiedBenefit requires.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class SimplifiedProvider(
        @Json(name = "providerId") val providerId: Long
)
