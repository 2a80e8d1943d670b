/*
 * Lists the login states a session can be in: none, guest or user.
 */
package cz.mitalor.core.network.domain.model

enum class LoggedUserType {
    NONE,
    GUEST,
    USER,
}
