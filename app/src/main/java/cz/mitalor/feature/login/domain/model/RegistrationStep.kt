/*
 * Lists the registration steps; their ordinals follow this declaration order, starting at zero.
 */
package cz.mitalor.feature.login.domain.model

enum class RegistrationStep {

    VERIFY_REGISTRATION,
    REQUEST_CONSENT,
    VERIFY_CONSENT,
    CREATE_USER,
    ACTIVATE_USER

}
