package app.filters

import androidx.compose.ui.Modifier

/**
 * Joins the string forms of [Modifier.Element]s with commas.
 */
internal object CommaJoiner : (String, Modifier.Element) -> String {

    override fun invoke(accu: String, element: Modifier.Element): String {
        // An empty accumulator means no item has been added yet, so the first item gets no
        // separator.
        return if (accu.isEmpty()) element.toString() else "$accu, $element"
    }
}
