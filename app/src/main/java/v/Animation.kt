// Compose animation's classes under the short names that the lowered Compose files use.
package v

typealias f_2 = androidx.compose.animation.AnimatedContentScope
