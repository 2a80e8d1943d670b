package app.more

import androidx.navigation.NavHostController

class NavigateAction(
    private val navigator: NavHostController,
    private val actionId: Int
) : () -> Unit {

    // A few ids open a screen; every other id goes back.
    override fun invoke() {
        // Only ids 4, 5, 6, 11 and 14 have routes. Callers' ids 2, 9, 10 and 16 go back.
        when (actionId) {
            4 -> navigator.navigate("more/profile/changeNumber")
            5 -> navigator.navigate("more/profile/changePassword")
            6 -> navigator.navigate("more/profile/changeCard")
            11 -> navigator.navigate("more/support/form")
            14 -> navigator.navigate("home/news")
            else -> navigator.navigateUp()
        }
    }
}
