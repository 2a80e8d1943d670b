/*
 * Two navigation states, visible only within this module: stay idle, or go to login.
 */
package cz.mitalor.feature.more.presentation.model

internal enum class NavigationState {
    Idle,
    NavigateToLogin,
}
