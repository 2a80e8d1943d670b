/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package feature.home.ui

internal val EmptyAction: () -> Unit = { }
