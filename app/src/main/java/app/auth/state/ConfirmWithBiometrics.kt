/*
 * Step asking for biometric confirmation before `newAuthMethod` is saved.
 */
package app.auth.state

import cz.mitalor.feature.sdk.domain.model.AuthMethod

data class ConfirmWithBiometrics(val newAuthMethod: AuthMethod, val useBiometrics: Boolean = true) : AuthEvent()
