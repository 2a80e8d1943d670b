/*
 * Chains two Combinators. fold passes the accumulator through all of first's items and then
 * second's, and matches needs both parts to match. toString folds with CommaJoiner, so items
 * printing as a and b give "[a, b]", and no items give "[]".
 */
package app.filters

internal class Pipeline(
    private val first: Combinator,
    private val second: Combinator,
) : Combinator {

    override fun <T> fold(initial: T, op: (T, Item) -> T): T {
        return initial.let {
            first.fold(it, op)
        }.let {
            second.fold(it, op)
        }
    }

    override fun matches(predicate: (Item) -> Boolean): Boolean {
        // Short-circuits: second is not queried once first fails.
        return first.matches(predicate) && second.matches(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is Pipeline
                && first == other.first
                && second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // Swapping first and second usually changes the hash, which matches equals being
        // order-sensitive.
        result += 31 * second.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append('[')
            append(fold("", CommaJoiner))
            append(']')
        }
    }
}
