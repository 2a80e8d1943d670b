package cz.mitalor.app.presentation

import androidx.navigation.NavController

/**
 * The app's state as the activity follows it.
 */
sealed interface AppState {
    /** The main screen is shown and [navigator] drives it. */
    class Main(val navigator: NavController) : AppState
}
