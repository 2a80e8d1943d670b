// androidx.core's bundleOf under the name that the event classes use.
package bundle

import androidx.core.os.bundleOf

object BundleFactory {
    fun create(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
