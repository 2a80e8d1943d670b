/*
 * Defines the suspending contract for fetching an access token and an optional refreshed one.
 */
package org.cyralin.sdk.virtualid.auth

public interface AccessTokenProvider {
    public suspend fun getAccessToken(): String
    public suspend fun getRefreshedAccessToken(): String?
}
