// Lazy list item helpers under the short names that the list files use.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

object a_2 {
    /** The item's modifier that animates its appearance, removal and moves. */
    @JvmStatic
    fun a(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }
}
