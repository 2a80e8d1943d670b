/*
 * Adds an object of any type to a ModuleGraph's modules collection.
 */
package extensions

import graph.ModuleGraph

fun ModuleGraph.addModule(module: Any) {
    modules.add(module)
}
