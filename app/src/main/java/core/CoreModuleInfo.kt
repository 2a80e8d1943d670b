package core

/**
 * A core module of the program, by name.
 */
data class CoreModuleInfo(val name: String, val id: Int)
