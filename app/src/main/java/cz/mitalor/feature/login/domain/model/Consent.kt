/*
 * Models a consent as one category from the nested Type enum together with its links.
 */
package cz.mitalor.feature.login.domain.model

data class Consent(
    val links: List<ConsentLink>,
    val type: Type
) {

    /**
     * Each constant's value string equals the constant's own name.
     */
    enum class Type(
        val value: String
    ) {

        MANDATORY(
            value = "MANDATORY"
        ),
        ISSUER_MANDATORY(
            value = "ISSUER_MANDATORY"
        ),
        ISSUER_MARKETING(
            value = "ISSUER_MARKETING"
        )

    }

}
