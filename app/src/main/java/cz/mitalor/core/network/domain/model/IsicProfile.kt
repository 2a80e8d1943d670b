/*
 * Holds a cardholder's contact details, with an optional card and id that default to null.
 */
package cz.mitalor.core.network.domain.model

data class IsicProfile (
    val cardholderName: String,
    val emailAddress: String,
    val institutionName: String?,
    val phoneNumber: String? = null,
    val isicCard: IsicCard? = null,
    val id: Long? = null
) {
    companion object {
        const val VERSION = 3
    }
}
