/*
 * Presents a list of parameter keys and a parallel values array as a map in which slots holding
 * AbsentValue.marker count as missing.
 */
package app.json

import app.collections.MutableMapBase
import app.reflection.ParameterImpl
import app.util.ParameterRef
import java.util.AbstractMap

internal class ParameterArgMap(
    val parameterKeys: List<ParameterRef>,
    val values: Array<Any?>
) : MutableMapBase<ParameterRef, Any?>() {
    // Entries whose value is still the absent marker are left out
    override fun buildEntries(): Set<Map.Entry<ParameterRef, Any?>> =
        parameterKeys.mapIndexed { index, key -> AbstractMap.SimpleEntry(key, values[index]) }.filterTo(mutableSetOf()) { (_, value) ->
            value !== AbsentValue.marker
        }

    /**
     * Looks up by the key's own ParameterImpl index rather than its position in parameterKeys, so
     * every key passed in must be a ParameterImpl whose index lies within values.
     */
    override fun containsKey(key: ParameterRef) = values[(key as ParameterImpl).index] !== AbsentValue.marker

    /**
     * Returns null both for an absent slot and for a stored null; only containsKey tells the two
     * apart.
     */
    override fun get(key: ParameterRef): Any? {
        val value = values[(key as ParameterImpl).index]
        return if (value !== AbsentValue.marker) value else null
    }

    override fun put(key: ParameterRef, value: Any?): Any? = null
}
