/*
 * Calls verifyCard on the card API with key, null and value.
 */
package app.card

class TokenCacheClear(
    private val service: CardCacheRepository,
    private val key: String,
    private val value: String
) {

    suspend fun clear() {
        service.cardApi
            .verifyCard(key, null, value)
    }

}
