/*
 * A closed set of contact kinds, each wrapping a single string value.
 */
package cz.mitalor.feature.discounts.domain.model

sealed class ContactType {
    data class Web(val url: String) : ContactType()
    data class Email(val address: String) : ContactType()
    data class Phone(val number: String) : ContactType()
}
