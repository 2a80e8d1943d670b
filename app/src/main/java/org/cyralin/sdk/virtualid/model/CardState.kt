/*
 * Three states a card can be in relative to its validity period.
 */
package org.cyralin.sdk.virtualid.model

public enum class CardState {
    VALID,
    EXPIRED,
    NOT_YET_VALID
}
