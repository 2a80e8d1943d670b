package org.cyralin.sdk.virtualid.model.exception

/**
 * Failures the SDK reports through Result; each subtype is a reason the virtual card can't be shown.
 */
public sealed class IsicSdkException(message: String) : Exception(message) {
    public class MissingPhotoException : IsicSdkException("The card has no photo.")
    public class NoCardInfoProvidedException : IsicSdkException("No card info was provided.")
    public class CardVoidedOrNotFoundException : IsicSdkException("The card is voided or was not found.")
    public class InvalidCredentialsException : IsicSdkException("The credentials are invalid.")
    public class CacheEmptyException : IsicSdkException("No virtual card is cached.")
}
