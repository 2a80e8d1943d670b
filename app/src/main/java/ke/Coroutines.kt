// kotlinx.coroutines' builders and dispatchers under the short names that R8 gave them: each
// member hands on to the real one.
package ke

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object G_2 {
    /** withContext */
    suspend fun <T> H(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** async, in [context] when one is given */
    fun <T> f(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, block = block)

    /** awaitAll */
    suspend fun <T> g(deferreds: Array<out Deferred<T>>): List<T> = awaitAll(*deferreds)
}

object O {
    /** Dispatchers.IO */
    val c: CoroutineContext get() = Dispatchers.IO
}
