/*
 * Registers the five registration-flow destinations on a navigation graph builder and maps each
 * route string to its screen composable. The class is itself a function of NavGraphBuilder, so it
 * can be passed wherever a graph-building lambda is expected. The callbacks, the launch pair, the
 * view model and the nav controller are held from construction and handed only to the screens that
 * take them.
 */
package app.login

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Suppresses the warnings raised by casting each PARAMS list to List<NamedNavArgument>.
 */
@Suppress("UNCHECKED_CAST")
class NavHostRoutes(
    private val onStepDone: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onSuccess: () -> Unit,
    private val launch: Pair<String?, String?>,
    private val viewModel: RegistrationViewModel,
    private val navController: NavHostController,
    private val onUserActivated: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("register/verify_registration") {
            VerifyRegistrationScreen(onStepDone, onNavigateBack, onSuccess, launch, viewModel, navController)
        }
        builder.composable("register/request_consent") {
            RequestConsentScreen(viewModel, navController)
        }
        // The EMAIL_ID placeholder must match an argument name declared in EmailIdQuery.PARAMS.
        builder.composable("register/verify_consent/?email={EMAIL_ID}", arguments = EmailIdQuery.PARAMS as List<NamedNavArgument>) {
            VerifyConsentScreen(viewModel, navController)
        }
        builder.composable("register/create_user") {
            CreateUserScreen(viewModel, navController)
        }
        // This route takes its arguments from EmailIdParams, but ActivateUserScreen receives only
        // the activation callback.
        builder.composable("register/activate_user/?email={EMAIL_ID}", arguments = EmailIdParams.PARAMS as List<NamedNavArgument>) {
            ActivateUserScreen(onUserActivated)
        }
    }
}
