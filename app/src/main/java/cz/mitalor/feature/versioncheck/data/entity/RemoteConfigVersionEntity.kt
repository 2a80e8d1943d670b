/*
 * Holds two required version strings, minimal and latest, read from JSON.
 */
package cz.mitalor.feature.versioncheck.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigVersionEntity(
    val minimal: String,
    val latest: String
)
