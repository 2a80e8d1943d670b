/*
 * Used as a graph visitor: for each visited class other than root, it passes a StaticScope
 * staticScope to collector and adds the returned items to the caller-owned collected set.
 */
package app.scope

import app.descriptors.ClassSymbol
import app.graph.NodeHandler
import app.lazyclass.LazyClassSymbol

class ScopeCollector(
    root: LazyClassSymbol,
    private val collected: MutableSet<Any?>,
    private val collector: Function1<Any?, Any?>
) : NodeHandler() {

    private val root: ClassSymbol = root

    public override fun visit(current: Any?): Boolean {
        // Compares by identity, so only the exact root object is skipped.
        if (current !== root) {
            val currentScope = (current as ClassSymbol).staticScope
            if (currentScope is StaticScope) {
                // The result is cast without a check, so a non-Collection throws
                // ClassCastException.
                val descriptors = collector.invoke(currentScope) as Collection<Any?>
                this.collected.addAll(descriptors)
                // Returns false after collecting and true otherwise. What these values do depends
                // on the traversal.
                return false
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Produces nothing here; the output is whatever was added to collected.
     */
    public override fun result() {}

}
