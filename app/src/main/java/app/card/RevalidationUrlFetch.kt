/*
 * Returns the profile API's revalidation redirect URL, throwing if it is null.
 */
package app.card

internal class RevalidationUrlFetch(private val service: CardCacheRepository) {

    suspend fun fetch(): String = service
        .profileApi
        .getRevalidationUrl()
        .externalRedirectUrl!!

}
