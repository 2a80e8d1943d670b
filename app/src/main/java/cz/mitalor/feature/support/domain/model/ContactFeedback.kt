/*
 * Models feedback from the contact form, with sender details and an optional category.
 */
package cz.mitalor.feature.support.domain.model

/**
 * Device details and category default to null, while email, name and cardNumber must always be
 * given.
 */
data class ContactFeedback(
    val email: String,
    val name: String,
    override val message: String,
    override val deviceOs: String? = null,
    override val deviceModel: String? = null,
    override val appVersion: String? = null,
    val cardNumber: String,
    val category: FeedbackCategory? = null,
) : Feedback
