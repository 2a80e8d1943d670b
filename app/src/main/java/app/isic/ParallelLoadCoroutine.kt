package app.isic

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs both loads at the same time and waits until each of them has finished.
internal class ParallelLoadCoroutine(
    private val apiProvider: Ref.ObjectRef<Any?>,
    private val refreshKey: IsicCountryLoader,
    private val apiKey: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> List<Unit> {
    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        // Both blocks share one loader but write to separate refs.
        val deferreds = arrayOf(
            scope.async(block = CardFetchCoroutine(apiProvider, refreshKey)),
            scope.async(block = CardLoadCoroutine(apiKey, refreshKey))
        )
        // If either load throws, awaitAll rethrows, and the refs may be left partly filled.
        return awaitAll(*deferreds)
    }
}
