/*
 * Builds a serial descriptor from the lists collected by a DescriptorBuilder. It copies them into
 * index-aligned arrays, so an element's name, descriptor, annotations and optionality all share
 * one index. Index lookups read those arrays directly, while name lookup uses a map built once at
 * construction. Equality and hashing both use the serial name and type parameters, and equality
 * also checks the element count and each element.
 */
package app.serialization

import internal.NameCache
import internal.toDescriptorArray
import kinds.SerialKind

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, NameCache {

    override val isInline = false

    override val isNullable = false

    override val annotations: List<Annotation> = builder.annotations

    private val elementNames: Array<String> = builder.elementNames.toTypedArray()

    override val elementNameSet: HashSet<String> = HashSet(builder.elementNames)

    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    private val elementOptionality = builder.elementOptional.toBooleanArray()

    /**
     * If a name occurs twice, toMap keeps the later index for that name.
     */
    val elementNameToIndex: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()

    /**
     * Computed once on first use. Elements are left out, which stays consistent with equals
     * because equal descriptors share a serial name and type parameters.
     */
    private val hashCodeLazy: Lazy<Int> = lazy {
        31 * serialName.hashCode() + typeParameterDescriptors.contentHashCode()
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false

        // Elements are compared by serial name and kind only
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementNameToIndex[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun isElementOptional(index: Int) = elementOptionality[index]

    /**
     * For example, a descriptor named Point whose elements x and y have descriptors named Int
     * prints Point(x: Int, y: Int).
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")") { "${getElementName(it)}: ${getElementDescriptor(it).serialName}" }
}
