/*
 * Adapts an index-based lazy list callback to one that receives the item itself, looking the item
 * up in the stored list.
 */
package app.lazylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Paddings

// Renders the item at the given index, with a divider above every item except the first when enabled.
internal class IndexedItemContent(
    private val items: List<Any?>,
    val showDivider: Boolean,
    private val itemContent: @Composable (LazyItemScope, Any?) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within the list's bounds, or this lookup throws.
        val item = items[index]
        // Skipping index 0 puts dividers only between items, so three items get two dividers.
        if (index != 0 && showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Paddings.horizontal)
            )
        }
        itemContent(lazyItemScope, item)
    }
}
