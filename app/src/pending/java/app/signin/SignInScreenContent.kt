/*
 * Draws one of two Compose screens from arguments captured at construction: a sign-in form for
 * kind 0 and a provider list area for any other kind. Each typed constructor stores its arguments
 * into shared, loosely typed fields by position, so a field's name does not say what it holds. In
 * kind 0, onPasswordChanged carries the FocusRequester and padding carries the sign-in
 * ActionChain; in kind 1, padding carries the LoggedUserType. invoke casts each field back to the
 * type its kind stored and never reads its Int argument.
 */
package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.changepassword.ScreenComposables
import compose.ui.callbacks.InvokeActionLambda
import app.discounts.adapters.DefaultArgCall
import app.discounts.adapters.DelegatingFunction
import app.discounts.map.ProviderListScreenState
import app.emptystate.EmptyStates
import app.filters.OverlayConfig
import app.icons.AppIcons
import app.providers.AppComposables
import app.shared.SharedHelpers
import app.theme.Dimens
import app.theme.ToolbarDimens
import app.ui5.ComposeUi
import app.ui5.IconButtons
import app.ui5.TextButtons
import app.ui5.UiComponents
import app.ui5.VoucherScreenUtils
import cz.mitalor.core.network.domain.model.LoggedUserType

// kind 0 draws the sign-in form, any other kind the provider list content.
class SignInScreenContent private constructor(
    val kind: Int,
    val screenState: Any?,
    val onBack: () -> Unit,
    val onForgotPassword: () -> Unit,
    val onSignIn: () -> Unit,
    val onRegisterClick: () -> Unit,
    val onEmailChange: Function1<*, *>,
    val onPasswordChanged: Any?,
    val isError: Function1<*, *>,
    val padding: Any?,
    val onCloseClick: Boolean,
    val onNavigateClick: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 builds the form: isError receives the password change callback, padding the
     * ActionChain run on sign-in, onNavigateClick the link action, and onCloseClick a flag that is
     * negated before it reaches the sign-in button.
     */
    constructor(
        screenState: SignInScreenState,
        onBack: () -> Unit,
        onForgotPassword: () -> Unit,
        onSignIn: () -> Unit,
        onRegisterClick: () -> Unit,
        onEmailChange: (String) -> Unit,
        onPasswordChanged: FocusRequester,
        isError: (String) -> Unit,
        padding: ActionChain,
        onCloseClick: Boolean,
        onNavigateClick: () -> Unit,
    ) : this(
        0,
        screenState,
        onBack,
        onForgotPassword,
        onSignIn,
        onRegisterClick,
        onEmailChange,
        onPasswordChanged,
        isError,
        padding,
        onCloseClick,
        onNavigateClick,
    )

    /**
     * Kind 1 stores the OverlayConfig in onNavigateClick, the Set in onPasswordChanged and the
     * LoggedUserType in padding; onEmailChange and isError pass through to ProviderScreen
     * unchanged.
     */
    constructor(
        screenState: ProviderListScreenState,
        onBack: () -> Unit,
        onForgotPassword: () -> Unit,
        onCloseClick: Boolean,
        onSignIn: () -> Unit,
        onRegisterClick: () -> Unit,
        padding: LoggedUserType,
        onNavigateClick: OverlayConfig,
        onPasswordChanged: Set<*>,
        onEmailChange: Function1<*, *>,
        isError: Function1<*, *>,
    ) : this(
        1,
        screenState,
        onBack,
        onForgotPassword,
        onSignIn,
        onRegisterClick,
        onEmailChange,
        onPasswordChanged,
        isError,
        padding,
        onCloseClick,
        onNavigateClick,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Only the two constructors above call the private one, so kind is 0 or 1 and each cast
        // below matches what that kind stored.
        when (kind) {
            0 -> {
                // This shadows the field with its typed form for the rest of the branch.
                val screenState = screenState as SignInScreenState
                Box(
                    modifier = androidx.compose.foundation.layout.d_2.c,
                    contentAlignment = e0.a_2.c,
                ) {
                    // The back icon's click runs onRegisterClick. Its modifier applies alignment,
                    // the status-bar inset, the toolbar icon padding and then the system-bar
                    // inset, in that order.
                    IconButtons.IconActionButton(
                        onRegisterClick,
                        s0.c_2.T(
                            VoucherScreenUtils.systemBarInset(
                                VoucherScreenUtils.statusBarInset(Modifier.align(e0.a_2.c))
                                    .padding(ToolbarDimens.iconPadding),
                            ),
                            1.0F,
                        ),
                        AppIcons.back(),
                        null,
                        null,
                        0.0F,
                        0.0F,
                        false,
                        p1,
                        0,
                        248,
                    )
                    // The form column scrolls vertically, and rememberScrollState keeps the scroll
                    // position across recompositions.
                    Column(
                        modifier = s0.c_2.T(
                            VoucherScreenUtils.systemBarInset(
                                Modifier.align(e0.a_2.g).padding(horizontal = Dimens.paddingExtraLarge),
                            ).verticalScroll(rememberScrollState()),
                            0.0F,
                        ),
                        verticalArrangement = B.k.c,
                        horizontalAlignment = e0.a_2.K,
                    ) {
                        ScreenComposables.Header(0.0F, false, p1, 0, 3)
                        // The image has no content description, so accessibility services skip it.
                        Image(painter = painterResource(R.drawable.ic_forbidden), contentDescription = null)
                        SharedHelpers.VerticalSpace(
                            p1,
                            androidx.compose.foundation.layout.d_2.i(Modifier, Dimens.paddingLarge),
                        )

                        // The email field is disabled while isLoading is true, and emailError is
                        // turned into text only when it is non-null.
                        val emailLabel = stringResource(R.string.sign_in_input_hint_email)
                        val emailFormatError = stringResource(R.string.error_email_wrong_format)
                        val keyboardOptions = I.g0_2.a(6, 6, 17)
                        val isEnabled = !screenState.isLoading
                        val emailError = screenState.emailError?.let { stringResource(it) }
                        // Keyed on onEmailChange, the wrapper is rebuilt only when a different
                        // callback instance arrives, so recompositions reuse the same lambda.
                        val onEmailValueChange = remember(onEmailChange) {
                            DelegatingFunction(9, onEmailChange)
                        }
                        // The clear callback also wraps onEmailChange and is remembered with the
                        // same key.
                        val onEmailClear = remember(onEmailChange) { DefaultArgCall(6, onEmailChange) }
                        // The password field below attaches this same FocusRequester instance.
                        val focusRequester = onPasswordChanged as FocusRequester
                        // This remember has no key, so the InvokeActionLambda built on the first
                        // composition is kept even if a later call passes a different
                        // FocusRequester.
                        val onEmailNext = remember { InvokeActionLambda(focusRequester, 4) }
                        // The field shows the state's email as its value and takes NOT_NULL_2 as a
                        // fixed callback that discards its string.
                        ComposeUi.TextField(
                            screenState.email,
                            onEmailValueChange,
                            onEmailClear,
                            null,
                            isEnabled,
                            emailLabel,
                            emailFormatError,
                            null,
                            null,
                            emailError,
                            NotNullStringCheck.NOT_NULL_2,
                            keyboardOptions,
                            onEmailNext,
                            p1,
                            0,
                            390,
                            392,
                        )

                        SharedHelpers.VerticalSpace(
                            p1,
                            androidx.compose.foundation.layout.d_2.i(Modifier, Dimens.paddingMedium),
                        )
                        // The password field mirrors the email one: it is disabled while loading,
                        // and passwordError becomes text only when non-null.
                        val passwordLabel = stringResource(R.string.sign_in_input_hint_pass)
                        val passwordFormatError = stringResource(2131952079)
                        val passwordError = screenState.passwordError?.let { stringResource(it) }
                        // The field carries the shared FocusRequester, so focus requests made
                        // through it land on this field.
                        val passwordModifier = Modifier.focusRequester(focusRequester)
                        // Keyed on isError (the password change callback in kind 0), the wrapper
                        // is rebuilt only when that callback changes.
                        val onPasswordValueChange = remember(isError) { DelegatingFunction(10, isError) }
                        // This is the ActionChain from the constructor: it runs the sign-in
                        // callback and clears focus in the order its constructor chose, and both
                        // the password field and the button below use it.
                        val onSignInAction = padding as () -> Unit
                        UiComponents.SearchField(
                            screenState.password,
                            onPasswordValueChange,
                            passwordModifier,
                            isEnabled,
                            passwordLabel,
                            passwordFormatError,
                            null,
                            passwordError,
                            NotNullStringCheck.NOT_NULL_3,
                            0,
                            onSignInAction,
                            p1,
                            100663296,
                            0,
                            576,
                        )

                        SharedHelpers.VerticalSpace(
                            p1,
                            androidx.compose.foundation.layout.d_2.i(Modifier, Dimens.paddingExtraLarge),
                        )
                        val signInText = stringResource(2131952609)
                        // The full-width sign-in button runs the same action as the password field
                        // and receives isLoading and the negation of onCloseClick.
                        SharedHelpers.PrimaryButton(
                            onSignInAction,
                            androidx.compose.foundation.layout.d_2.c(Modifier, 1.0F),
                            signInText,
                            null,
                            false,
                            screenState.isLoading,
                            false,
                            !onCloseClick,
                            null,
                            p1,
                            48,
                            344,
                        )

                        SharedHelpers.VerticalSpace(
                            p1,
                            androidx.compose.foundation.layout.d_2.i(Modifier, Dimens.paddingSmall),
                        )
                        // The full-width link button runs the kind-0 navigate callback.
                        val linkText = stringResource(2131952384)
                        TextButtons.LinkButton(
                            linkText,
                            onNavigateClick as () -> Unit,
                            androidx.compose.foundation.layout.d_2.c(Modifier, 1.0F),
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            p1,
                            384,
                            1016,
                        )
                    }
                }
                // The dialog is composed after the Box, outside the form layout, and only while
                // invalidEmailResponse is true; it receives onBack, onForgotPassword and onSignIn
                // in that order.
                if (screenState.invalidEmailResponse) {
                    SharedHelpers.ConfirmationDialog(onBack, onForgotPassword, onSignIn, p1, 0)
                }
            }

            else -> {
                // The offline check wins: when showOfflineEmpty and showEmptyState are both true,
                // only the offline error is drawn.
                val screenState = screenState as ProviderListScreenState
                if (screenState.showOfflineEmpty) {
                    // The offline error view receives onBack, onForgotPassword and the negated
                    // onCloseClick.
                    VoucherScreenUtils.showError(
                        null,
                        onBack,
                        onForgotPassword,
                        !onCloseClick,
                        androidx.compose.foundation.layout.a_2.b(0.0F, 0.0F, 80, 7),
                        false,
                        p1,
                        24576,
                        33,
                    )
                } else if (screenState.showEmptyState) {
                    // Because as binds tighter than ==, padding is cast to LoggedUserType first;
                    // the flag is true only for LoggedUserType.USER and false for any other user
                    // type.
                    EmptyStates.EmptyState(
                        null,
                        onSignIn,
                        onRegisterClick,
                        androidx.compose.foundation.layout.a_2.b(0.0F, 0.0F, 80, 7),
                        padding as LoggedUserType == LoggedUserType.USER,
                        p1,
                        3072,
                        1,
                    )
                } else {
                    // In the remaining case, ProviderScreen receives the overlay config, the
                    // state, the Set and the user type, along with the remaining callbacks.
                    AppComposables.ProviderScreen(
                        onNavigateClick as OverlayConfig,
                        screenState,
                        onPasswordChanged as Set<*>,
                        padding as LoggedUserType,
                        onForgotPassword,
                        onRegisterClick,
                        onEmailChange,
                        isError,
                        p1,
                        576,
                        0,
                    )
                }
            }
        }
    }
}
