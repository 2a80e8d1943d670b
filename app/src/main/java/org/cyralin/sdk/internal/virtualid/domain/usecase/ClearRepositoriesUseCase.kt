package org.cyralin.sdk.internal.virtualid.domain.usecase

/**
 * Wipes the stored virtual ID and its images; credentials and environment too unless
 * preserveCredentials is set.
 */
internal interface ClearRepositoriesUseCase {
    suspend operator fun invoke(preserveCredentials: Boolean = false)
}
