package app.discounts

import androidx.navigation.NamedNavArgument
import discounts.DetailQueryParams
import discounts.DetailQueryParamsFull
import discounts.FeedbackQueryParams
import discounts.LocationQueryParams

/** The arguments of the discounts tab's routes: the id, and whether the screen was opened from home. */
@Suppress("UNCHECKED_CAST")
object DiscountDetailRoute {
    val arguments = DetailQueryParams.queryParams as List<NamedNavArgument>
}

@Suppress("UNCHECKED_CAST")
object BenefitDetailRoute {
    val arguments = DetailQueryParamsFull.queryParams as List<NamedNavArgument>
}

@Suppress("UNCHECKED_CAST")
object DiscountLocationsRoute {
    val arguments = LocationQueryParams.queryParams as List<NamedNavArgument>
}

@Suppress("UNCHECKED_CAST")
object DiscountFeedbackRoute {
    val arguments = FeedbackQueryParams.queryParams as List<NamedNavArgument>
}
