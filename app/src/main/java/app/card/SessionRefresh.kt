/*
 * Calls resetPassword on the held source with key and 2.
 */
package app.card

class SessionRefresh(
    private val service: SourceHolder,
    private val key: String
) {

    suspend fun refresh() {
        service.source
            .resetPassword(key, 2)
    }

}
