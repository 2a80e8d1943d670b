/*
 * Wraps one optional phone number string, which defaults to null.
 */
package cz.mitalor.core.network.domain.model

data class PhoneNumber(
    val phoneNumber: String? = null
)
