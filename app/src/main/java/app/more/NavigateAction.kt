package app.more

import Z1.G_2
import Z1.s_2

class NavigateAction(
    private val navigator: G_2,
    private val actionId: Int
) : () -> Unit {

    // A few ids open a screen; every other id goes back.
    override fun invoke() {
        // Only ids 4, 5, 6, 11 and 14 have routes, and each passes null and 6. Callers' ids 2, 9,
        // 10 and 16 go back.
        when (actionId) {
            4 -> s_2.q(navigator, "more/profile/changeNumber", null, 6)
            5 -> s_2.q(navigator, "more/profile/changePassword", null, 6)
            6 -> s_2.q(navigator, "more/profile/changeCard", null, 6)
            11 -> s_2.q(navigator, "more/support/form", null, 6)
            14 -> s_2.q(navigator, "home/news", null, 6)
            else -> navigator.navigateUp()
        }
    }
}
