package app.filters

/**
 * Joins the string forms of [Item]s with commas.
 */
internal object CommaJoiner : (String, Item) -> String {

    override fun invoke(accu: String, element: Item): String {
        // An empty accumulator means no item has been added yet, so the first item gets no
        // separator.
        return if (accu.isEmpty()) element.toString() else "$accu, $element"
    }
}
