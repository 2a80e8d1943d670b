/*
 * Runs one sign-in attempt. It marks the screen as loading and calls login with the credentials
 * captured at click time. It then updates the view model's state, status or dialog by result type,
 * and finally clears loading. Each change copies the view model's current state through setState,
 * so fields changed in the meantime are kept.
 */
package app.signin

import cz.mitalor.core.common.domain.model.SignInSuccessfulEvent
import cz.mitalor.core.common.domain.model.SignInUnsuccessfulEvent
import cz.mitalor.core.network.domain.model.Result
import app.event.Event

internal class SignInCoroutine(
    private val viewModel: SignInViewModel,
    private val state: SignInScreenState,
) {

    suspend fun run() {
        viewModel.setState(viewModel.state.copy(isLoading = true))

        // Credentials come from the snapshot passed in, not the live state, so edits typed during
        // loading do not affect this request.
        when (val result = viewModel.authService.login(state.email, state.password)) {
            is Result.Success -> {
                viewModel.eventSink.track(SignInSuccessfulEvent)
                viewModel.sessionService.loadCountry()
                viewModel.registration.loadThemeFlavour()
                viewModel.statusHolder.value = Event(SignInStatus.Finished)
            }
            // A network error only ends the loading state.
            is Result.NetworkError -> {}
            is Result.HttpError -> {
                viewModel.eventSink.track(SignInUnsuccessfulEvent(result.middlewareError?.errorCode))
                // Only this reason flags the email field; any other reason, or a null
                // middlewareError, shows the generic dialog.
                if (result.middlewareError?.reason == "usernameNotFound") {
                    viewModel.setState(viewModel.state.copy(invalidEmailResponse = true))
                } else {
                    viewModel.showErrorDialog()
                }
            }
            else -> {
                viewModel.eventSink.track(
                    SignInUnsuccessfulEvent(null)
                )
                viewModel.showErrorDialog()
            }
        }

        viewModel.setState(viewModel.state.copy(isLoading = false))
    }
}
