/*
 * Contract that verifies a CardInfo and succeeds with Unit.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.virtualid.model.CardInfo

interface VerifyCardUseCase {
    suspend operator fun invoke(cardInfo: CardInfo): Result<Unit>
}
