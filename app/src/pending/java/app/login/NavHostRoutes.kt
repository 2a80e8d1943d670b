package app.login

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

/**
 * Implements the builder function type, so an instance can be passed wherever a NavHost
 * graph-building lambda is expected.
 */
class NavHostRoutes(
    private val onStepDone: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onSuccess: () -> Unit,
    private val launch: Gc.j,
    private val viewModel: RegistrationViewModel,
    private val navController: NavHostController,
    private val onUserActivated: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Route strings must match the ones used when navigating, or the destination cannot be
        // reached.
        builder.composable("register/verify_registration") {
            // Only this step receives the outer flow callbacks and launch.
            VerifyRegistrationScreen(onStepDone, onNavigateBack, onSuccess, launch, viewModel, navController)
        }
        builder.composable("register/request_consent") {
            RequestConsentScreen(viewModel, navController)
        }
        // The EMAIL_ID placeholder must match an argument name declared in
        // VerifyConsentRoute.arguments.
        builder.composable("register/verify_consent/?email={EMAIL_ID}", arguments = VerifyConsentRoute.arguments) {
            VerifyConsentScreen(viewModel, navController)
        }
        builder.composable("register/create_user") {
            CreateUserScreen(viewModel, navController)
        }
        builder.composable("register/activate_user/?email={EMAIL_ID}", arguments = ActivateUserRoute.arguments) {
            // Activation gets only its callback, with no view model or controller.
            ActivateUserScreen(onUserActivated)
        }
    }
}

class DiscountsNavHostRoutes(
    private val viewModel: DiscountsViewModel,
    private val state: S.U_2,
    private val onOpenUrl: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val navController: NavHostController,
    private val onShowCard: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("discounts/providers") {
            DiscountProvidersScreen(viewModel, state)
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
        builder.composable("discounts/locations/{ID_KEY}", arguments = DiscountLocationsRoute.arguments) {
            DiscountLocationsScreen(navController)
        }
        builder.composable("discounts/feedback/{ID_KEY}", arguments = DiscountFeedbackRoute.arguments) {
            DiscountFeedbackScreen(navController)
        }
        builder.composable("discounts/suggest") {
            SuggestDiscountScreen(navController)
        }
    }
}
