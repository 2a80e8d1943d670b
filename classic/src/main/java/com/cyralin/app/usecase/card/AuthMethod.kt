/*
 * Authentication choices. fromOrdinal maps 2 to NEVER_ASK and maps any unmatched value, such as -1
 * or 9, to NONE.
 */
package com.cyralin.app.usecase.card

enum class AuthMethod {
    FINGERPRINT_PIN_CODE,
    APP_PASSWORD,
    NEVER_ASK,
    NONE;

    companion object {
        @JvmStatic
        fun fromOrdinal(ordinal: Int) =
                AuthMethod.values().firstOrNull { it.ordinal == ordinal } ?: NONE
    }
}
