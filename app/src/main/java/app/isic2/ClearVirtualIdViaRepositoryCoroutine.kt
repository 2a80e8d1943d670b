/*
 * Runs the SDK clear step through the repository's configureAndInvoke instead of calling it
 * directly.
 */
package app.isic2

import kotlinx.coroutines.CoroutineScope

class ClearVirtualIdViaRepositoryCoroutine(private val repository: IsicSdkInitializer) {
  suspend operator fun invoke(launch: CoroutineScope) {
    repository.configureAndInvoke(ClearVirtualIdCoroutine()::invoke)
  }
}
