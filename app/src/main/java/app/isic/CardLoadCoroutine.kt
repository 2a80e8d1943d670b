/*
 * Suspend block that stores the result of retrieve on the loader's countryProvider in the shared
 * reference cell, where the caller reads it once the block completes.
 */
package app.isic

import app.card.retrieve
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CardLoadCoroutine(
    private val sessionStore: Ref.ObjectRef<Any?>,
    private val serviceSource: IsicCountryLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionStore.element = serviceSource.countryProvider.retrieve()
    }
}
