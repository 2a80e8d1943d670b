/*
 * Pairs each property constant with the fixed string held in its value field.
 */
package com.cyralin.app.notifications.entities

enum class Property(val value: String) {
    COUNTRY_ID("CountryID"),
    ORGANIZATION_ID("OrganizationID"),
    LANGUAGE("AppLanguage"),
    IS_GUEST("IsGuest")
}
