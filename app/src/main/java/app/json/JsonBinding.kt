/*
 * Groups one JSON field's name, Moshi adapter, Kotlin property, optional parameter and index into
 * a value object whose equals, hashCode and toString all cover the same five fields.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

internal class JsonBinding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: KProperty1<Any, Any?>,
    val parameter: KParameter?,
    val propertyIndex: Int
) {
    /**
     * Compares the five fields in declaration order and returns false at the first difference; two
     * bindings whose parameter is null on both sides still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonBinding) return false

        if (jsonName != other.jsonName) return false
        if (adapter != other.adapter) return false
        if (property != other.property) return false
        if (parameter != other.parameter) return false
        if (propertyIndex != other.propertyIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = jsonName.hashCode()
        result = 31 * result + adapter.hashCode()
        result = 31 * result + property.hashCode()
        // A null parameter contributes 0 to the 31-multiplier chain, which keeps hashCode
        // consistent with equals treating two null parameters as equal.
        result = 31 * result + (parameter?.hashCode() ?: 0)
        result = 31 * result + propertyIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Binding(" +
                "jsonName=" + jsonName + ", " +
                "adapter=" + adapter + ", " +
                "property=" + property + ", " +
                "parameter=" + parameter + ", " +
                "propertyIndex=" + propertyIndex +
                ")"
    }
}
