/*
 * Lists the ways a user can authenticate, including none at all.
 */
package cz.mitalor.feature.sdk.domain.model

enum class AuthMethod {
    BIOMETRICS,
    APP_PASSWORD,
    NONE
}
