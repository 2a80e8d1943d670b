/*
 * Turns a not-eligible reason id into an enum value.
 */
package cz.mitalor.core.network.domain.model

enum class MiddlewareNotEligibleError(val id: String) {
    REUSABILITY("REUSABILITY"),
    MAX_AGE_INVALID("MAX_AGE_INVALID"),
    MIN_AGE_INVALID("MIN_AGE_INVALID"),
    UNKNOWN("");

    companion object {
        /**
         * Case-insensitive match, e.g. "reusability" gives REUSABILITY; null or unknown ids fall
         * back to UNKNOWN.
         */
        fun getById(id: String?) = values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
    }
}
