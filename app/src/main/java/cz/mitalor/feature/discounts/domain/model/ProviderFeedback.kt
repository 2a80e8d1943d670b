/*
 * Holds one user's feedback about a provider, with device details; every field is optional.
 */
package cz.mitalor.feature.discounts.domain.model

data class ProviderFeedback(
    val userEmail: String? = null,
    val userName: String? = null,
    val cardNumber: String? = null,
    val providerId: Long? = null,
    val providerName: String? = null,
    val selectedOptionText: String? = null,
    val message: String? = null,

    // Device information
    val deviceOs: String? = null,
    val deviceModel: String? = null,
    val appVersion: String? = null
) {
    /**
     * Computed once at construction; a null name or option prints as "null", e.g. "null - null"
     * when both are missing.
     */
    val subject: String = "$providerName - $selectedOptionText"
}
