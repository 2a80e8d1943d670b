/*
 * Gives a traversal the classes of a class's direct supertypes as its neighbors.
 */
package app.scope

import app.descriptors.ClassSymbol
import app.graph.NeighborProvider

object SupertypeNeighbors : NeighborProvider {

    override fun neighbors(current: Any?): Iterable<Any?> {
        // A non-ClassSymbol input throws ClassCastException.
        val classDescriptor: ClassSymbol = current as ClassSymbol
        // mapNotNull drops each supertype that maps to null. The sequence is lazy, so each
        // iteration maps again.
        return classDescriptor.typeConstructor.supertypes
            .asSequence()
            .mapNotNull(ScopeLambdas.supertypeToClass)
            .asIterable()
    }
}
