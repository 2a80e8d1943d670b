/*
 * Holds one required version string, read from the JSON key minimal_version.
 */
package cz.mitalor.feature.versioncheck.data.entity

import com.squareup.moshi.Json

data class VersionEntity(
        @Json(name = "minimal_version") val minimalVersion: String
)
