/*
 * Accepts every Item except those that are Pending.
 */
package app.filters

internal object NotPendingPredicate : (Item) -> Boolean {

    override fun invoke(element: Item): Boolean {
        return element !is Pending
    }
}
