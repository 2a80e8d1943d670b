/*
 * A String callback that ignores its argument and does nothing.
 */
package feature.home.ui

internal val IgnoreString: (String) -> Unit = { }
