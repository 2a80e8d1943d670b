/*
 * Registers the discounts screens in a NavGraphBuilder. An instance is a function that a NavHost
 * builder can call, and it hands its view model, shared event state and callbacks to the screens
 * that need them. Routes with {ID_KEY} or {fromHome} declare their arguments through the matching
 * Route object.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.discounts.BenefitDetailRoute
import app.discounts.BenefitDetailScreen
import app.discounts.DiscountDetailRoute
import app.discounts.DiscountDetailScreen
import app.discounts.DiscountFeedbackRoute
import app.discounts.DiscountFeedbackScreen
import app.discounts.DiscountLocationsRoute
import app.discounts.DiscountLocationsScreen
import app.discounts.DiscountProvidersScreen
import app.discounts.DiscountsViewModel
import app.discounts.SuggestDiscountScreen
import app.event.Event

// Moved out of NavHostRoutes.kt, which holds the registration routes too.
class DiscountsNavHostRoutes(
    private val viewModel: DiscountsViewModel,
    private val state: MutableState<Event<*>?>,
    private val onOpenUrl: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val navController: NavHostController,
    private val onShowCard: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Runs each time the graph is built; each composable call maps one route pattern to its
     * screen.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Only the providers list gets the shared MutableState of events.
        builder.composable("discounts/providers") {
            DiscountProvidersScreen(viewModel, state, navController)
        }
        // The detail and benefit-detail routes share the ID_KEY and fromHome placeholders and
        // receive the same callbacks.
        builder.composable("discounts/detail/{ID_KEY}?fromHome={fromHome}", arguments = DiscountDetailRoute.arguments) {
            DiscountDetailScreen(viewModel, onOpenUrl, onBack, onClose, navController, onShowCard)
        }
        builder.composable(
            "discounts/benefit_detail/{ID_KEY}?fromHome={fromHome}",
            arguments = BenefitDetailRoute.arguments,
        ) {
            BenefitDetailScreen(viewModel, onOpenUrl, onBack, onClose, navController, onShowCard)
        }
        // The locations, feedback and suggest screens get only navController, not the view model
        // or the callbacks.
        builder.composable("discounts/locations/{ID_KEY}", arguments = DiscountLocationsRoute.arguments) {
            DiscountLocationsScreen(navController)
        }
        builder.composable("discounts/feedback/{ID_KEY}", arguments = DiscountFeedbackRoute.arguments) {
            DiscountFeedbackScreen(navController)
        }
        // The suggest route takes no arguments.
        builder.composable("discounts/suggest") {
            SuggestDiscountScreen(navController)
        }
    }
}
