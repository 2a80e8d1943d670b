/*
 * Converts a consent transfer object into the domain Consent, copying each link's language and URL
 * and mapping its type one to one.
 */
package consent

import cz.mitalor.feature.login.data.entity.ConsentTo
import cz.mitalor.feature.login.domain.model.Consent
import cz.mitalor.feature.login.domain.model.ConsentLink

object ConsentMapper {
    fun toDomain(to: ConsentTo): Consent {
        return Consent(
            to.links!!.map { ConsentLink(it.language, it.link!!) },
            when (to.type!!) {
                ConsentTo.Type.MANDATORY -> Consent.Type.MANDATORY
                ConsentTo.Type.ISSUER_MANDATORY -> Consent.Type.ISSUER_MANDATORY
                ConsentTo.Type.ISSUER_MARKETING -> Consent.Type.ISSUER_MARKETING
            }
        )
    }
}
