/*
 * Indexes the methods, fields and nested classes of one Java class by name, so that name lookups
 * are map reads. Methods pass through methodFilter, while fields and nested classes both pass
 * through the caller's fieldFilter. The maps are built once, at construction.
 */
package app.scope

import app.lambdas.MemberLambda
import app.model.JavaClassInfo
import app.model.JavaFieldInfo
import app.model.JavaMethodInfo
import app.model.NestedClassInfo
import app.names.MemberName

/**
 * A scope that provides all the members from the given Java class.
 */
class JavaClassMemberScope(
    private val jClass: JavaClassInfo,
    private val fieldFilter: (Any?) -> Boolean
) : MemberIndex {

    /**
     * Must stay above the maps below, because properties initialize in order and the maps read it.
     * It receives this while the object is still under construction.
     */
    private val methodFilter = MemberLambda(9, this)

    /**
     * groupBy keeps overloads together: methods that share a name end up in one list, in their
     * order in jClass.methods.
     */
    private val methodsByName: Map<MemberName, List<JavaMethodInfo>> =
        jClass.methods.asSequence()
            .filter(methodFilter)
            .groupBy { it.name }

    /**
     * associateBy keeps only the last field when two fields have the same name.
     */
    private val fieldsByName: Map<MemberName, JavaFieldInfo> =
        jClass.fields.asSequence()
            .filter(fieldFilter)
            .associateBy { it.name }

    /**
     * Nested classes are filtered with fieldFilter, the same predicate as fields.
     */
    private val nestedClassesByName: Map<MemberName, NestedClassInfo> =
        jClass.nestedClasses
            .filter(fieldFilter)
            .associateBy { it.name }

    /**
     * Rebuilds the set from jClass.methods on each call rather than reading the map keys.
     * LinkedHashSet keeps first-seen order.
     */
    override fun methodNames(): Set<MemberName> =
        jClass.methods.asSequence()
            .filter(methodFilter)
            .mapTo(LinkedHashSet()) { it.name }

    override fun findField(name: MemberName): JavaFieldInfo? = fieldsByName[name]

    override fun nestedClassNames(): Set<MemberName> = nestedClassesByName.keys

    /**
     * An unknown name gives an empty list, never null.
     */
    override fun findMethods(name: MemberName): Collection<JavaMethodInfo> =
        methodsByName[name] ?: emptyList()

    override fun fieldNames(): Set<MemberName> =
        jClass.fields.asSequence()
            .filter(fieldFilter)
            .mapTo(LinkedHashSet()) { it.name }

    override fun findNestedClass(name: MemberName): NestedClassInfo? = nestedClassesByName[name]
}
