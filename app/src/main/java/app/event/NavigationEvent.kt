package app.event

/**
 * A destination that a screen asks for: the discounts with their categories, a category's
 * details or a discount's details, all shown on the main screen's discounts tab.
 */
sealed class NavigationEvent(private val route: String) : NavigationCommand {
    override fun getDestination(): String = route

    object DiscountsWithCategories : NavigationEvent("feature_main/main/?tab=discounts")
    object CategoryDetails : NavigationEvent("feature_main/main/?tab=discounts")
    object DiscountDetails : NavigationEvent("feature_main/main/?tab=discounts")
}

/**
 * Posts navigation to the event's destination.
 */
fun NavigationDispatcher.sendNavEv(navigateEvent: NavigationEvent) = navigate(navigateEvent, true, "", false)
