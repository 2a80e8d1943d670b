/*
 * Hands the cache-only virtual ID presence check to the repository's configureAndInvoke to run.
 */
package app.isic2

import kotlinx.coroutines.CoroutineScope

class CheckCachedVirtualIdWrapperCoroutine(private val repository: IsicSdkInitializer) {
  suspend operator fun invoke(launch: CoroutineScope) {
    repository.configureAndInvoke(CheckCachedVirtualIdCoroutine(repository)::invoke)
  }
}
