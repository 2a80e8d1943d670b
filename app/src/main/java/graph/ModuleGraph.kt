package graph

/**
 * The program's modules, as the application registers them at start.
 */
class ModuleGraph {
    val modules = mutableListOf<Any>()
}
