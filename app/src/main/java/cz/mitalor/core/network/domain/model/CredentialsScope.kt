/*
 * Two scope values, PUBLIC or PRIVATE, that Credentials carries.
 */
package cz.mitalor.core.network.domain.model

enum class CredentialsScope {
    PUBLIC, PRIVATE
}
