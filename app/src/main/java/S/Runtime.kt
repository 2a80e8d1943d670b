// The Compose runtime's classes under the short names that the lowered Compose files use.
package S

typealias l_2 = androidx.compose.runtime.Composer
