/*
 * Enum of two request kinds, each tied to a fixed string id.
 */
package cz.mitalor.core.common.domain.model

enum class RequestId(val id: String) {
  RequestSignIn("SignIn"),
  RequestRegistration("Registration"),
}
