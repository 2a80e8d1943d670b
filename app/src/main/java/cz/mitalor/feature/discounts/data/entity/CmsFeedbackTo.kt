/*
 * Moshi model for a feedback message. cardNumber, email, name and subject are required. category
 * defaults to "BENEFIT". The text and the app, device, location, benefit and provider details are
 * optional and default to null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

/**
 * Callers must supply the four non-null strings. Any other field left out keeps its default.
 */
data class CmsFeedbackTo(
    @Json(name = "cardNumber")
    val cardNumber: String,
    @Json(name = "category")
    val category: String = "BENEFIT",
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "appVersion")
    val appVersion: String? = null,
    @Json(name = "benefitId")
    val benefitId: Long? = null,
    @Json(name = "benefitSummary")
    val benefitSummary: String? = null,
    @Json(name = "deviceModel")
    val deviceModel: String? = null,
    @Json(name = "deviceOS")
    val deviceOS: String? = null,
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "providerId")
    val providerId: Long? = null,
    @Json(name = "providerName")
    val providerName: String? = null

)
