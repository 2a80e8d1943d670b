package app.isic2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.GetStrategy

class LoadVirtualIdCoroutine(private val repository: IsicSdkInitializer) {
  // Returns the fetched result after refreshing the cached-state flag on the IO dispatcher.
  suspend operator fun invoke() =
    IsicVirtualIdSdk.getVirtualId(GetStrategy.CACHED_OR_FRESH).also {
      // The presence flag comes from a separate cached-only read, not from this result, which is
      // returned unchanged.
      withContext(Dispatchers.IO) { CheckCachedVirtualIdWrapperCoroutine(repository)(this) }
    }
}
