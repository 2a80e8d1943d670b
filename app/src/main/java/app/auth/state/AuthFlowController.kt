/*
 * Tracks the authentication-method flow as Compose state: `state` holds the current step and
 * `selectedMethod` holds the stored method, read from `AuthMethodStore` at construction.
 * `handleStateTransition` maps a step to an action. Choosing a method while a password or
 * biometrics method is stored first moves to a confirmation step. Handling that step writes the
 * new method and returns to `Idle`.
 */
package app.auth.state

import cz.mitalor.feature.sdk.domain.model.AuthMethod
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import storage.AuthMethodStore

class AuthFlowController(val authMethodStore: AuthMethodStore) {

    val state: MutableState<AuthEvent> = mutableStateOf(AuthState.Idle, structuralEqualityPolicy())
    val pendingState: MutableState<AuthEvent?> = mutableStateOf(null, structuralEqualityPolicy())
    val selectedMethod: MutableState<AuthMethod?> = mutableStateOf(authMethodStore.readAuthMethod(), structuralEqualityPolicy())

    fun reset() {
        setState(AuthState.Idle)
    }

    fun selectAuthMethod(method: AuthMethod) {
        // The branch depends on the method already saved, not on the requested one, so with
        // nothing saved the new method is written at once without confirmation.
        when (selectedMethod.value) {
            AuthMethod.APP_PASSWORD -> setState(ConfirmWithPassword(method))
            AuthMethod.BIOMETRICS -> setState(ConfirmWithBiometrics(method))
            null, AuthMethod.NONE -> saveAuthMethod(method)
        }
    }

    fun saveAuthMethod(authMethod: AuthMethod) {
        authMethodStore.writeAuthMethod(authMethod)
        // Re-reading instead of assigning the argument keeps `selectedMethod` equal to whatever
        // the store reports after the write.
        this@AuthFlowController.selectedMethod.value = authMethodStore.readAuthMethod()
        setState(AuthState.Idle)
    }

    fun handleStateTransition(fromState: AuthEvent) {
        when (fromState) {
            AuthState.Idle -> {}
            AuthState.Completed -> setState(AuthState.Idle)
            AuthState.None -> selectAuthMethod(AuthMethod.NONE)
            AuthState.AppPassword -> selectAuthMethod(AuthMethod.APP_PASSWORD)
            AuthState.Biometrics -> selectAuthMethod(AuthMethod.BIOMETRICS)
            is ConfirmWithBiometrics -> saveAuthMethod(fromState.newAuthMethod)
            is ConfirmWithPassword -> saveAuthMethod(fromState.newAuthMethod)
        }

    }

    fun setState(newState: AuthEvent) {
        state.value = newState
    }
}
