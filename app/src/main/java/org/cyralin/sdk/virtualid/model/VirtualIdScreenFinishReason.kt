/*
 * Lists the reasons a virtual ID screen can finish, each mapped to a fixed integer result code.
 */
package org.cyralin.sdk.virtualid.model

public enum class VirtualIdScreenFinishReason {
    REGULAR,
    SDK_NOT_INITIALIZED,
    CARD_EXPIRED,
    CARD_NOT_FOUND_OR_VOIDED,
    USER_CANCELLED,
    INVALID_CREDENTIALS
}

/**
 * The codes do not follow declaration order: CARD_EXPIRED is 21, while CARD_NOT_FOUND_OR_VOIDED is
 * 20. The when is exhaustive, so a new reason needs a code here.
 */
public val VirtualIdScreenFinishReason.resultCode: Int
    get() = when (this) {
        VirtualIdScreenFinishReason.REGULAR -> 0
        VirtualIdScreenFinishReason.SDK_NOT_INITIALIZED -> 1
        VirtualIdScreenFinishReason.CARD_EXPIRED -> 21
        VirtualIdScreenFinishReason.CARD_NOT_FOUND_OR_VOIDED -> 20
        VirtualIdScreenFinishReason.USER_CANCELLED -> 40
        VirtualIdScreenFinishReason.INVALID_CREDENTIALS -> 30
    }
