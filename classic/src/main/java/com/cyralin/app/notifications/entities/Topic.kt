/*
 * Pairs each of three topic constants with the fixed topic string held in value.
 */
package com.cyralin.app.notifications.entities

enum class Topic(val value: String) {
    GLOBAL_ALL_USERS("TOPIC_GLOBAL_ALLUSERS"),
    GLOBAL_ALL_USERS_LOGGED_OUT("TOPIC_GLOBAL_ALLUSERS_LOGGED_OUT"),
    GLOBAL_ALL_USERS_LOGGED_IN("TOPIC_GLOBAL_ALLUSERS_LOGGED_IN")
}
