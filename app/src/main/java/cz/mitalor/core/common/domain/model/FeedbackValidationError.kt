/*
 * Maps a server validation failure, given as a field source plus an error code, onto one of five
 * feedback form errors.
 */
package cz.mitalor.core.common.domain.model

enum class FeedbackValidationError(val source: String, val code: String) {
    NAME_TOO_LONG("name", "tooLong"),
    EMAIL_TOO_LONG("email", "tooLong"),
    EMAIL_INVALID("email", "invalidEmail"),
    MESSAGE_TOO_LONG("text", "tooLong"),
    CARD_NUMBER_TOO_LONG("cardNumber", "tooLong");

    companion object {
        /**
         * Both values must match exactly and case-sensitively; an unknown pair returns null, not a
         * fallback.
         */
        fun getBySourceAndCode(source: String, code: String) =
            entries.firstOrNull { it.source == source && it.code == code }
    }
}
