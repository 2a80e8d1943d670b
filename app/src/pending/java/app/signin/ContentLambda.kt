/*
 * Turns one of three composable calls into a (Composer, Int) lambda: it stores their arguments at
 * construction and replays them in invoke. Each typed constructor records its kind and stores its
 * parameters into the shared, loosely typed fields by position, so the field names fit only kind
 * 0. In kind 1, for example, onPasswordChanged holds a LoggedUserType and onSignInClick a
 * ThemeFlavour. invoke casts every field back, passes the Composer through and ignores its Int
 * argument.
 */
package app.signin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.changepassword.ScreenComposables
import app.menu.MenuScreenState
import app.util.AppHelpers
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.LoggedUserType
import feature.home.ui.IsicScreen
import feature.home.ui.ScreenState

// Re-invokes one of three screens with the captured arguments; kind selects the screen.
class ContentLambda private constructor(
    val kind: Int,
    val screenState: Any?,
    val onBack: () -> Unit,
    val onForgotPassword: () -> Unit,
    val onSignIn: () -> Unit,
    val onRegisterClick: Function<*>,
    val onEmailChange: Any?,
    val onPasswordChanged: Any?,
    val onSignInClick: Any?,
    val onConfirm: Any?,
    val userType: Int,
    val flavour: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 feeds AppHelpers.mapScreenContent, and the arguments keep the order in which they are
     * passed.
     */
    constructor(
        screenState: SignInScreenState,
        onBack: () -> Unit,
        onForgotPassword: () -> Unit,
        onSignIn: () -> Unit,
        onRegisterClick: (String) -> Unit,
        onEmailChange: (String) -> Unit,
        onPasswordChanged: () -> Unit,
        onSignInClick: () -> Unit,
        onConfirm: () -> Unit,
        userType: Int,
        flavour: Int,
    ) : this(
        0,
        screenState,
        onBack,
        onForgotPassword,
        onSignIn,
        onRegisterClick,
        onEmailChange,
        onPasswordChanged,
        onSignInClick,
        onConfirm,
        userType,
        flavour,
    )

    /**
     * Kind 1 takes MainScaffold's arguments in its own order; onPasswordChanged, onSignInClick,
     * onConfirm and onEmailChange hold non-callback values here, which invoke casts back.
     */
    constructor(
        screenState: MenuScreenState,
        onPasswordChanged: LoggedUserType,
        onSignInClick: ThemeFlavour,
        onConfirm: String,
        onEmailChange: String,
        onRegisterClick: (String) -> Unit,
        onBack: () -> Unit,
        onForgotPassword: () -> Unit,
        onSignIn: () -> Unit,
        userType: Int,
        flavour: Int,
    ) : this(
        1,
        screenState,
        onBack,
        onForgotPassword,
        onSignIn,
        onRegisterClick,
        onEmailChange,
        onPasswordChanged,
        onSignInClick,
        onConfirm,
        userType,
        flavour,
    )

    /**
     * Kind 2 feeds IsicScreen, and every callback it stores takes no argument.
     */
    constructor(
        screenState: ScreenState,
        onBack: () -> Unit,
        onForgotPassword: () -> Unit,
        onSignIn: () -> Unit,
        onPasswordChanged: () -> Unit,
        onSignInClick: () -> Unit,
        onConfirm: () -> Unit,
        onRegisterClick: () -> Unit,
        onEmailChange: () -> Unit,
        userType: Int,
        flavour: Int,
    ) : this(
        2,
        screenState,
        onBack,
        onForgotPassword,
        onSignIn,
        onRegisterClick,
        onEmailChange,
        onPasswordChanged,
        onSignInClick,
        onConfirm,
        userType,
        flavour,
    )

    /**
     * The unchecked casts restore the function types that were erased when stored as Any? or
     * Function<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // The primary constructor is private and is reached only from the three constructors
        // above, so each kind's casts match what was stored; kind 2 falls to else.
        when (kind) {
            // Every branch sets the lowest bit of userType before updateChangedFlags (for example,
            // 4 becomes 5) and passes flavour unchanged.
            0 -> AppHelpers.mapScreenContent(
                screenState as SignInScreenState,
                onBack,
                onForgotPassword,
                onSignIn,
                onRegisterClick as (String) -> Unit,
                onEmailChange as (String) -> Unit,
                onPasswordChanged as () -> Unit,
                onSignInClick as () -> Unit,
                onConfirm as () -> Unit,
                p1,
                updateChangedFlags(userType or 1),
                flavour,
            )

            // These casts mirror the kind-1 constructor's storage; for example, onConfirm and
            // onEmailChange go back to String.
            1 -> ScreenComposables.MainScaffold(
                screenState as MenuScreenState,
                onPasswordChanged as LoggedUserType,
                onSignInClick as ThemeFlavour,
                onConfirm as String,
                onEmailChange as String,
                onRegisterClick as (String) -> Unit,
                onBack,
                onForgotPassword,
                onSignIn,
                p1,
                updateChangedFlags(userType or 1),
                flavour,
            )

            else -> IsicScreen(
                screenState as ScreenState,
                onBack,
                onForgotPassword,
                onSignIn,
                onPasswordChanged as () -> Unit,
                onSignInClick as () -> Unit,
                onConfirm as () -> Unit,
                onRegisterClick as () -> Unit,
                onEmailChange as () -> Unit,
                p1,
                updateChangedFlags(userType or 1),
                flavour,
            )
        }
    }
}
