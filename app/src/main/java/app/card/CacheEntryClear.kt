/*
 * Calls changePassword on the card API with key and value, then notifies the retry policy for key.
 */
package app.card

class CacheEntryClear(
    private val service: CardCacheRepository,
    private val key: String,
    private val value: String
) {

    suspend fun clear() {
        service.cardApi
            .changePassword(key, value)
        service.retryPolicy.onPasswordChanged(key)
    }

}
