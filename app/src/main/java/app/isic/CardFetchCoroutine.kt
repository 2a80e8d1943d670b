/*
 * Suspend block that calls refreshProfile on the loader's api and writes the returned value into
 * the shared reference cell.
 */
package app.isic

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CardFetchCoroutine(
    private val apiClient: Ref.ObjectRef<Any?>,
    private val retryCount: IsicCountryLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiClient.element = retryCount.api.refreshProfile()
    }
}
