/*
 * Hands a virtual ID refresh entirely to the repository's refreshVirtualId.
 */
package app.isic2

import kotlinx.coroutines.CoroutineScope

class RefreshVirtualIdCoroutine(private val repository: IsicSdkInitializer) {
  suspend operator fun invoke(launch: CoroutineScope) {
    repository.refreshVirtualId()
  }
}
