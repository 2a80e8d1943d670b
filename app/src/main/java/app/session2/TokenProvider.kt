package app.session2

/**
 * Gives the access token for API calls; [forceRefresh] asks for a new one even when the stored
 * one is still valid.
 */
interface TokenProvider {
    fun getAccessToken(forceRefresh: Boolean): String
}
