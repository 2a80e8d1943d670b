/*
 * Turns an API consent entity into a domain Consent by handing it to ConsentMapper.
 */
package app.login.mapper

import consent.ConsentMapper
import cz.mitalor.feature.login.data.entity.ConsentTo
import cz.mitalor.feature.login.domain.model.Consent

fun ConsentTo.toDomain(): Consent = ConsentMapper.toDomain(this)
