// Navigation's classes under the short names that the compiled (lowered) Compose files use.
package Z1

typealias E_2 = androidx.navigation.NavGraphBuilder
typealias n_2 = androidx.navigation.NavBackStackEntry
