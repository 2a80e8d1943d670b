/*
 * Runs the load step through configureAndInvoke and returns whatever that call yields.
 */
package app.isic2

import kotlinx.coroutines.CoroutineScope

class LoadVirtualIdWrapperCoroutine(private val repository: IsicSdkInitializer) {
  suspend operator fun invoke(launch: CoroutineScope) =
    repository.configureAndInvoke(LoadVirtualIdCoroutine(repository)::invoke)
}
