package app.card

import app.session2.CredentialsRepositoryHolder

/** The user's profile with the card, fresh from the back end. */
class GetIsicCardUseCase(private val holder: CredentialsRepositoryHolder) {
    suspend fun getIsicProfile() = holder.fetchCredentials()
}
