package suspension

import api.safeApiCall
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the app's blocking work off the main thread.
 */
object CoroutineRunner {
    /** Runs [block] on the IO dispatcher and gives its value. */
    suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /** Runs the API call [block] on the IO dispatcher and gives its outcome as a Result. */
    suspend fun <T> runForResult(block: suspend () -> T): Result<T> = withContext(Dispatchers.IO) { safeApiCall(block) }
}

/** Runs the API call [block] and gives its outcome as a Result. */
suspend fun <T> runInViewModelScopeAsync(block: suspend () -> T): Result<T> = CoroutineRunner.runForResult(block)

/** Runs the API call [block] on the IO dispatcher and gives its outcome as a Result. */
suspend fun <T> runCoroutine(block: suspend () -> T): Result<T> = CoroutineRunner.runForResult(block)
