/*
 * Being sealed, every implementation sits in this package and carries a message plus optional
 * device details.
 */
package cz.mitalor.feature.support.domain.model

sealed interface Feedback {
    val message: String
    val deviceOs: String?
    val deviceModel: String?
    val appVersion: String?
}
