package feature

/**
 * A feature module of the program, by name.
 */
data class FeatureModuleInfo(val name: String, val id: Int)
