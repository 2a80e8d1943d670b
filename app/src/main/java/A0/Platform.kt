// Compose UI platform classes under the short names that the compiled (lowered) Compose files use.
package A0

typealias s0_2 = androidx.compose.ui.platform.UriHandler
