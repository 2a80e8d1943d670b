package app.navigation

import app.event.NavigationCommand

/**
 * A destination that a command can lead to.
 */
interface Navigable : NavigationCommand
