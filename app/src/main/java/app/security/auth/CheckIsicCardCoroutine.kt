/*
 * Chooses the next authentication step after reading the stored credentials. An expired card shows
 * the expired-card screen unless only expired cards are requested. Otherwise a failed SDK config
 * load falls back to checkLaunchState for a missing photo and shows a dialog for any other error.
 * A successful load selects the saved auth method, or marks authentication as in progress when
 * none is saved.
 */
package app.security.auth

import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal suspend fun AuthViewModelImpl.checkIsicCard(isExpiredOnly: Boolean) {
    // This is stored on the view model so that applyLaunchParameters can pick the expired-card
    // strategy later.
    this.isExpiredOnly = isExpiredOnly
    val cardResult = securityRepository.fetchCredentials()
    // Any non-success result gives a null profile, so the expiry check below is false and the flow
    // goes on to load the config.
    val profile = (cardResult as? Result.Success<IsicProfile>)?.data

    if (!isExpiredOnly && profile?.isicCard?.getCardStatus() == IsicCard.CardStatus.EXPIRED) {
        showExpiredCard()
    } else {
        val isicInitResult = appRouter.loadConfig()
        if (isicInitResult.isFailure) {
            val failure = isicInitResult.exceptionOrNull()
            if (failure is IsicSdkException.MissingPhotoException) {
                checkLaunchState()
            } else {
                showBasicDialog()
            }
        } else {
            val authMethod = authMethodSource.getAuthMethod()
            if (authMethod != null) {
                selectAuthMethod(authMethod)
            } else {
                authInProgressFlow.value = true
            }
        }
    }
}

/** The coroutine that the view model launches to check the card. */
internal class CheckIsicCardCoroutine(
    private val viewModel: AuthViewModelImpl,
    private val isExpiredOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkIsicCard(isExpiredOnly)
}
