// kotlinx.coroutines' flow builders under the short names that the compiled files use.
package ne

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

object Y_2 {
    @JvmStatic fun <T> c(value: T) = MutableStateFlow(value)
    @JvmStatic fun <T : Any> j(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
}
