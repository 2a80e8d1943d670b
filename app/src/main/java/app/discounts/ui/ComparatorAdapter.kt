/*
 * Adapts a two-argument function into a Comparator, casting each result to Int.
 */
package app.discounts.ui

import java.util.Comparator

class ComparatorAdapter(
    val function: Function2<Any?, Any?, Int>
) : Comparator<Any?> {
    override final fun compare(obj: Any?, obj2: Any?): Int =
        function.invoke(obj, obj2) as Int
}
