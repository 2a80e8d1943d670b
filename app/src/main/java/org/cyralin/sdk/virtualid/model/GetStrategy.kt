/*
 * Choices for using cached data, fresh data, or cache with fallback.
 */
package org.cyralin.sdk.virtualid.model

public enum class GetStrategy {
    CACHED_OR_FRESH,
    CACHED_ONLY,
    FRESH
}
