/*
 * Answers every MemberIndex lookup as if the class had no members: name sets are empty, single
 * lookups give null and method lookups give an empty list.
 */
package app.scope

import app.model.JavaFieldInfo
import app.model.JavaMethodInfo
import app.model.NestedClassInfo
import app.names.MemberName

/**
 * An implementation of [MemberIndex] with empty scope.
 */
object EmptyClassMemberScope : MemberIndex {

    override fun methodNames(): Set<MemberName> = emptySet()

    /**
     * Being an object, it is one shared instance with no state, so every caller gets the same
     * empty answers.
     */
    override fun findField(name: MemberName): JavaFieldInfo? = null

    override fun nestedClassNames(): Set<MemberName> = emptySet()

    override fun findMethods(name: MemberName): Collection<JavaMethodInfo> = emptyList()

    override fun fieldNames(): Set<MemberName> = emptySet()

    override fun findNestedClass(name: MemberName): NestedClassInfo? = null
}
