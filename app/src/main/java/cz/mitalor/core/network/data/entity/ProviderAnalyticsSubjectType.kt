/*
 * Lists provider analytics subject kinds, where value must stay identical to each @Json name.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

enum class ProviderAnalyticsSubjectType(val value: String) {
    @Json(name = "PROVIDER")
    PROVIDER("PROVIDER"),

    @Json(name = "BENEFIT")
    BENEFIT("BENEFIT"),

    @Json(name = "PROFILE")
    PROFILE("PROFILE");
}
