package app.session2

import app.card.CardCacheRepository
import repository.CardRepository

class CredentialsRepositoryHolder(
    val repository: CardRepository,
) {
    /**
     * The repository must be a CardCacheRepository; any other CardRepository makes this cast
     * throw.
     */
    suspend fun fetchCredentials() = (repository as CardCacheRepository).refreshProfile()
}
