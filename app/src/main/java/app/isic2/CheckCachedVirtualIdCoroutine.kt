/*
 * Asks the SDK for a virtual ID from cache only and stores whether that lookup succeeded in the
 * repository's virtualIdPresence flag.
 */
package app.isic2

import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.GetStrategy

class CheckCachedVirtualIdCoroutine(private val repository: IsicSdkInitializer) {
  suspend operator fun invoke() {
    val cachedResult = IsicVirtualIdSdk.getVirtualId(GetStrategy.CACHED_ONLY)
    when {
      cachedResult.isSuccess -> repository.virtualIdPresence.set(true)
      else -> {
        repository.virtualIdPresence.set(false)
      }
    }
  }
}
