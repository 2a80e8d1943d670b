/*
 * Builds the body of a screen as a Function2<Composer, Int, Unit> and draws one of two layouts: a
 * sign-up form when mode is 0 and a contact form otherwise. Both public constructors feed one
 * private constructor, so the same eleven fields carry different callbacks and state in each mode,
 * and invoke casts each field back to the type its mode expects. Each layout container is emitted
 * with the same fixed run of composer calls. Field callbacks are wrapped in handler objects that
 * are rebuilt only when the wrapped callback changes or nothing has been held yet. The state
 * objects are only read; edits, toggles and submits go back out through the supplied callbacks.
 */
package app.ui.screens

import androidx.compose.runtime.internal.composableLambda
import contact.ContactActionDispatcher
import contact.ContactUsScreenState
import contact.NoOpCallbacks
import app.discounts.adapters.DefaultArgCall
import app.discounts.adapters.DelegatingFunction
import app.lambdas.BoundAction
import app.menu.MenuContent
import app.theme.AppColors
import app.theme.Dimens
import app.theme.InsetSizes
import app.theme.MaxSizes
import app.theme.TopBarSizes
import compose.ui.callbacks.InvokeActionLambda
import app.ui.branding.Branding
import app.ui.common.CommonComponents
import app.ui.fields.FieldColors
import app.ui.fieldstyle.FieldColorSet
import app.ui.registration.RegistrationComponents
import app.ui.selectors.SelectorFields
import app.ui5.ComposeUi
import app.ui5.PasswordFields
import app.ui5.UiComponents
import app.ui5.UiComponentsKt
import B.s_2
import B.z_2
import I.g0_2
import L.j1_2
import L.s0_2
import L.s3_2
import S.P
import S.U_2
import S.q_2
import S.r_2
import S.u0_2
import cz.mitalor.feature.login.domain.model.ConsentLink
import x0.W_2

/**
 * Field names follow the sign-up meaning. The contact constructor passes mode 1 and reuses the
 * slots: onPrimaryAction holds the top bar, uiState the focus manager, onFieldChanged name edits,
 * focusOrAction the submit callback, onSecondaryChanged email edits, model the
 * ContactUsScreenState, onCheckedChange message edits, onLinkClick card-number edits, and
 * onConsentToggle category selection. Any change to a constructor's argument order must be matched
 * by the casts in invoke, which fail at runtime if a slot holds the wrong type.
 */
public class FormScreenContent private constructor(
    val mode: Int,
    val onPrimaryAction: Function<*>,
    val uiState: Any,
    val onFieldChanged: Function1<*, *>,
    val focusOrAction: Any,
    val onSecondaryChanged: Function1<*, *>,
    val model: Any,
    val onCheckedChange: Function1<*, *>,
    val onLinkClick: Function1<*, *>,
    val onConsentToggle: Function1<*, *>,
    val isReadOnly: Boolean,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    // Sign-up form content
    constructor(
        onPrimaryAction: Function0<*>,
        uiState: CreateUserScreenState,
        onFieldChanged: Function1<*, *>,
        focusOrAction: i0.j,
        onSecondaryChanged: Function1<*, *>,
        model: BoundAction,
        onCheckedChange: Function1<*, *>,
        onLinkClick: Function1<*, *>,
        onConsentToggle: Function1<*, *>,
        isReadOnly: Boolean,
    ) : this(
        0,
        onPrimaryAction,
        uiState,
        onFieldChanged,
        focusOrAction,
        onSecondaryChanged,
        model,
        onCheckedChange,
        onLinkClick,
        onConsentToggle,
        isReadOnly,
    )

    // Contact form content; the shared fields hold different values in this mode
    constructor(
        topBar: Function2<*, *, *>,
        state: ContactUsScreenState,
        onNameChanged: Function1<*, *>,
        onEmailChanged: Function1<*, *>,
        onMessageChanged: Function1<*, *>,
        onCardNumberChanged: Function1<*, *>,
        isReadOnly: Boolean,
        focusManager: i0.d_2,
        onCategorySelected: Function1<*, *>,
        onSubmit: Function1<*, *>,
    ) : this(
        1,
        topBar,
        focusManager,
        onNameChanged,
        onSubmit,
        onEmailChanged,
        state,
        onMessageChanged,
        onCardNumberChanged,
        onCategorySelected,
        isReadOnly,
    )

    /**
     * The casts below are unchecked because every field is stored with an erased or Any type. Each
     * field's real type depends on mode, so a field read outside its own mode's branch would be
     * misinterpreted.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only the two public constructors reach the private one, and they pass only 0 or 1. The
        // else branch therefore handles the contact form.
        when (this.mode) {
            0 -> {
                // The changed flags are masked with 0xb. If the result is 2 and composer.B() is
                // true, the whole body is skipped and composer.P() is called instead. For example,
                // changed = 2 gives 2 and 0xb = 2, which may skip. changed = 3 gives 3, which
                // always draws.
                if ((changed and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    // modifier is the base modifier that every child below extends, so no child
                    // inherits another child's size or padding.
                    val modifier = e0.i_2.b
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val impl = composer as q_2
                    impl.U(733328855)
                    val topStart = e0.a_2.c
                    // The outer container fills the screen and aligns to top start. The back
                    // button and the scrolling column are both placed in it, with the column drawn
                    // after the button.
                    val boxPolicy = s_2.c(topStart, false, impl)
                    impl.U(-1323940314)
                    val boxHash = impl.P_2
                    val boxLocals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val boxContent = W_2.i(fillMaxSize)
                    // hasApplier is computed once and reused by the column below. When impl.a_4 is
                    // not an S.c_2, r_2.I() is called before the node is set up.
                    val hasApplier = impl.a_4 is S.c_2
                    if (!hasApplier) {
                        r_2.I()
                    }
                    impl.X()
                    // impl.O picks between the two set-up paths: impl.o(nodeFactory) when it is
                    // true and impl.j0() when it is false. The same branch is repeated for every
                    // container in this method.
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    val setMeasurePolicy = z0.i_2.e
                    r_2.U(impl, setMeasurePolicy, boxPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(impl, setLocals, boxLocals)
                    val setKeyHash = z0.i_2.f
                    // The key hash is re-applied through setKeyHash when impl.O is true or when
                    // impl.K() differs from the hash read before the node was set up. Otherwise
                    // that step is skipped.
                    if (impl.O || impl.K() != boxHash) {
                        pc.f_2.o(boxHash, impl, boxHash, setKeyHash)
                    }
                    pc.f_2.p(0, boxContent, u0_2(impl), impl, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topStartModifier = boxScope.a(modifier, topStart)
                    val insets = InsetSizes.insets
                    // The back button sits at top start, padded by the shared insets. Its click
                    // runs onPrimaryAction, which in this mode is the no-argument callback from
                    // the sign-up constructor.
                    val backModifier = s0.c_2.T(androidx.compose.foundation.layout.a_2.j(topStartModifier, insets), 1.0f)
                    val backIcon = RegistrationComponents.backIcon()
                    UiComponentsKt.iconButton(onPrimaryAction as Function0<*>, backModifier, backIcon, null, null, 0.0f, 0.0f, false, impl, 0, 248)
                    val centerHorizontally = e0.a_2.K
                    val topCenterModifier = boxScope.a(modifier, e0.a_2.d)
                    val screenPadding = Dimens.screenPadding
                    // The column is horizontally centred and scrollable, with screenPadding
                    // applied as its horizontal padding. It is placed top-centre in the outer
                    // container, so it shares the top-left area with the back button.
                    val columnModifier = s0.c_2.T(
                        UiComponents.scrollable(
                            z5.b_2.x(androidx.compose.foundation.layout.a_2.m(topCenterModifier, screenPadding, 0.0f, 2)),
                            UiComponents.rememberScroll(impl),
                        ),
                        0.0f,
                    )
                    impl.U(-483455358)
                    val columnPolicy = z_2.a(B.k.c, centerHorizontally, impl)
                    impl.U(-1323940314)
                    val columnHash = impl.P_2
                    val columnLocals = impl.p()
                    val columnContent = W_2.i(columnModifier)
                    if (!hasApplier) {
                        r_2.I()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setMeasurePolicy, columnPolicy)
                    r_2.U(impl, setLocals, columnLocals)
                    if (impl.O || impl.K() != columnHash) {
                        pc.f_2.o(columnHash, impl, columnHash, setKeyHash)
                    }
                    pc.f_2.p(0, columnContent, u0_2(impl), impl, 2058660585)
                    // The first spacer reserves room for the top bar and its insets before the
                    // form starts. For example, a height of 56, an insets.b of 24 and a
                    // spacingMedium of 16 would give a 96 gap.
                    val topBarSpace = TopBarSizes.height + insets.b
                    val mediumSpace = Dimens.spacingMedium
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, topBarSpace + mediumSpace))
                    ComposeUi.image(Zc.H_2.x0(2131165431, impl), null, null, null, null, 0.0f, null, impl, 56, 124)
                    val largeSpace = Dimens.spacingLarge
                    // pc.f_2.i is called with the base modifier, a spacing value and a string
                    // resource, and its result is used as the title text. Title, subtitle and
                    // terms text are all built the same way.
                    val title = pc.f_2.i(modifier, largeSpace, impl, 2131952544, impl)
                    val titleStyle = j1_2.d(impl).d
                    s3_2.b(title, null, j1_2.b(impl).c(), 0L, null, null, null, 0L, null, S0.i_2(3), 0L, 0, false, 0,
                        0, null, titleStyle, impl, 0, 0, 65018)
                    val smallSpace = Dimens.spacingSmall
                    val subtitle = pc.f_2.i(modifier, smallSpace, impl, 2131952175, impl)
                    val subtitleStyle = j1_2.d(impl).h
                    s3_2.b(subtitle, null, AppColors.current(impl).secondaryText(), 0L, null, null, null, 0L, null, S0.i_2(3), 0L, 0, false,
                        0, 0, null, subtitleStyle, impl, 0, 0, 65018)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, largeSpace))
                    // uiState is the CreateUserScreenState passed by the sign-up constructor. All
                    // field values, errors and the loading flag come from this one snapshot.
                    val state = uiState as CreateUserScreenState
                    val email = state.email
                    val emailLabel = android.support.v4.media.session.a_2.E(2131952633, impl)
                    val emailPlaceholder = android.support.v4.media.session.a_2.E(2131952062, impl)
                    val emailKeyboard = g0_2.a(6, 6, 19)
                    // The email and password inputs are disabled while state.isLoading is true.
                    // The button stays enabled and shows isLoading separately.
                    val enabled = !state.isLoading
                    impl.U(-1128599546)
                    val emailErrorRes = state.emailError
                    // Error messages are nullable resource ids. A null id leaves the field without
                    // an error. Otherwise the Int value is resolved together with impl and shown
                    // under the field.
                    val emailError = if (emailErrorRes == null) null else android.support.v4.media.session.a_2.E(emailErrorRes.toInt(), impl)
                    impl.t(false)
                    impl.U(-1128617168)
                    val onEmailChanged = onFieldChanged
                    val emailChanged = impl.g(onEmailChanged)
                    var emailChangeHandler = impl.K()
                    val empty: P = S.k.a
                    // The change handler is rebuilt when impl.g reports that onFieldChanged
                    // differs, or when impl.K() returns the empty sentinel, as it does on the
                    // first pass. Otherwise the handler returned by impl.K() is reused, so the
                    // input receives the same object while the callback is unchanged.
                    if (emailChanged || emailChangeHandler === empty) {
                        emailChangeHandler = DelegatingFunction(1, onEmailChanged)
                        impl.g0(emailChangeHandler)
                    }
                    val onEmailValueChange = emailChangeHandler as Function1<*, *>
                    impl.t(false)
                    impl.U(-1128615472)
                    val emailClearChanged = impl.g(onEmailChanged)
                    var emailClearHandler = impl.K()
                    if (emailClearChanged || emailClearHandler === empty) {
                        // The clear handler wraps the same onFieldChanged callback in a
                        // DefaultArgCall instead of a DelegatingFunction. It follows the same
                        // rebuild rule but is held under a separate key, so it can be rebuilt
                        // independently of the change handler.
                        emailClearHandler = DefaultArgCall(1, onEmailChanged)
                        impl.g0(emailClearHandler)
                    }
                    val onEmailClear = emailClearHandler as Function0<*>
                    var focusHandler = c.b_2.k(impl, false, -1128596036)
                    val focusRequester = focusOrAction as i0.j
                    // This handler is built only when the sentinel is returned. It is not rebuilt
                    // when focusOrAction changes, so the first focus requester seen stays bound to
                    // the email field's done action.
                    if (focusHandler === empty) {
                        focusHandler = InvokeActionLambda(focusRequester, 1)
                        impl.g0(focusHandler)
                    }
                    val onEmailDone = focusHandler as Function0<*>
                    impl.t(false)
                    UiComponents.textInput(email, onEmailValueChange, onEmailClear, null, enabled, emailLabel, emailPlaceholder, null, null,
                        emailError, null, emailKeyboard, onEmailDone, impl, 0, 384, 1416)
                    // The password label is built with the same helper as the title, using
                    // spacingMedium as its spacing.
                    val passwordLabel = pc.f_2.i(modifier, mediumSpace, impl, 2131952625, impl)
                    val passwordPlaceholder = android.support.v4.media.session.a_2.E(2131952079, impl)
                    impl.U(-1128580762)
                    val passwordErrorRes = state.passwordError
                    val passwordError = if (passwordErrorRes == null) null else android.support.v4.media.session.a_2.E(passwordErrorRes.toInt(), impl)
                    impl.t(false)
                    // The password field gets a modifier built from the same focusRequester that
                    // the email done handler uses. Both sides depend on that one object.
                    val passwordModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
                    impl.U(-1128589069)
                    val onPasswordChanged = onSecondaryChanged
                    val passwordChanged = impl.g(onPasswordChanged)
                    var passwordChangeHandler = impl.K()
                    if (passwordChanged || passwordChangeHandler === empty) {
                        passwordChangeHandler = DelegatingFunction(2, onPasswordChanged)
                        impl.g0(passwordChangeHandler)
                    }
                    val onPasswordValueChange = passwordChangeHandler as Function1<*, *>
                    impl.t(false)
                    val password = state.password
                    // In this mode model is the BoundAction from the constructor. It is used both
                    // as the password field's keyboard action and as the submit button's click, so
                    // both paths run the same callback.
                    val onSubmit = model as Function0<*>
                    PasswordFields.passwordField(password, onPasswordValueChange, passwordModifier, enabled, passwordLabel, passwordPlaceholder,
                        null, passwordError, null, 0, onSubmit, impl, 0, 0, 832)
                    val termsTitle = pc.f_2.i(modifier, smallSpace, impl, 2131952009, impl)
                    val termsStyle = j1_2.d(impl).m
                    s3_2.b(termsTitle, null, AppColors.current(impl).secondaryText(), 0L, null, null, null, 0L, null, S0.i_2(3), 0L, 0, false,
                        0, 0, null, termsStyle, impl, 0, 0, 65018)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, largeSpace))
                    // The two fixed web addresses are passed as a Pair along with the accepted
                    // flag, the change callback and the terms error. Their order inside the Pair
                    // is what termsCheckbox receives.
                    val links = Pair("https://www.app-service.example/terms-of-use/", "https://www.app-service.example/privacy-policy/")
                    RegistrationComponents.termsCheckbox(state.termsAccepted, onCheckedChange, state.termsError, links, impl, 3072, 0)
                    impl.U(-1128547937)
                    val firstConsent = state.firstConsent
                    // The first consent row is drawn only when state.firstConsent is non-null. A
                    // null consent adds nothing and leaves no gap.
                    if (firstConsent != null) {
                        val consentLabel = pc.f_2.i(modifier, smallSpace, impl, 2131952615, impl)
                        // The link is read from the result of Hc.p_2.C0 on the consent's links,
                        // cast to ConsentLink. A non-ConsentLink result fails the cast.
                        val link = (Hc.p_2.C0(firstConsent.links) as ConsentLink).link
                        android.support.v4.media.session.a_2.e(consentLabel, state.firstConsentChecked, this.onLinkClick, link,
                            state.firstConsentError, impl, 0, 0)
                    }
                    impl.t(false)
                    impl.U(-1128528907)
                    val secondConsent = state.secondConsent
                    if (secondConsent != null) {
                        val consentLabel = pc.f_2.i(modifier, smallSpace, impl, 2131952616, impl)
                        val link = (Hc.p_2.C0(secondConsent.links) as ConsentLink).link
                        // The second consent differs from the first in two ways. It reports
                        // through onConsentToggle rather than onLinkClick, and it always passes
                        // false where the first passes state.firstConsentError.
                        android.support.v4.media.session.a_2.e(consentLabel, state.secondConsentChecked, onConsentToggle, link, false, impl, 0, 16)
                    }
                    impl.t(false)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, largeSpace))
                    val buttonText = android.support.v4.media.session.a_2.E(2131952051, impl)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // Only isReadOnly disables the submit button. A loading state keeps it enabled
                    // but passes isLoading through.
                    val buttonEnabled = !isReadOnly
                    CommonComponents.primaryButton(onSubmit, buttonModifier, buttonText, null, false, state.isLoading, false, buttonEnabled,
                        null, impl, 48, 344)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, screenPadding))
                    // These trailing calls come after the last column child and close the column
                    // and then the outer container. Any new child must be added above them to stay
                    // inside the column.
                    impl.t(false)
                    impl.t(true)
                    pc.f_2.q(impl, false, false, false, true)
                    impl.t(false)
                    impl.t(false)
                }
            }
            else -> {
                // The contact branch uses the same skip rule as the sign-up branch. changed = 2
                // may skip; changed = 6 masks to 2 as well; changed = 1 always draws.
                if ((changed and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val impl = composer as q_2
                    impl.U(-483455358)
                    val modifier = e0.i_2.b
                    val top = B.k.c
                    val start = e0.a_2.J
                    // The outer column is aligned top start. It holds the top bar and the
                    // scrolling form column, so the top bar stays fixed while the form scrolls.
                    val outerPolicy = z_2.a(top, start, impl)
                    impl.U(-1323940314)
                    val outerHash = impl.P_2
                    val outerLocals = impl.p()
                    val nodeFactory = z0.i_2.b
                    val outerContent = W_2.i(modifier)
                    val hasApplier = impl.a_4 is S.c_2
                    if (!hasApplier) {
                        r_2.I()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    val setMeasurePolicy = z0.i_2.e
                    r_2.U(impl, setMeasurePolicy, outerPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(impl, setLocals, outerLocals)
                    val setKeyHash = z0.i_2.f
                    if (impl.O || impl.K() != outerHash) {
                        pc.f_2.o(outerHash, impl, outerHash, setKeyHash)
                    }
                    pc.f_2.p(0, outerContent, u0_2(impl), impl, 2058660585)
                    (onPrimaryAction as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    val scrolled = UiComponents.scrollable(z5.b_2.x(modifier), UiComponents.rememberScroll(impl))
                    val screenPadding = Dimens.screenPadding
                    // The form column applies screenPadding horizontally after the scroll
                    // modifier.
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(scrolled, screenPadding, 0.0f, 2)
                    impl.U(-483455358)
                    val columnPolicy = z_2.a(top, start, impl)
                    impl.U(-1323940314)
                    val columnHash = impl.P_2
                    val columnLocals = impl.p()
                    val columnContent = W_2.i(columnModifier)
                    if (!hasApplier) {
                        r_2.I()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setMeasurePolicy, columnPolicy)
                    r_2.U(impl, setLocals, columnLocals)
                    if (impl.O || impl.K() != columnHash) {
                        pc.f_2.o(columnHash, impl, columnHash, setKeyHash)
                    }
                    pc.f_2.p(0, columnContent, u0_2(impl), impl, 2058660585)
                    val mediumSpace = Dimens.spacingMedium
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.d(modifier, mediumSpace))
                    Branding.logo(0.0f, false, impl, 0, 3)
                    val title = android.support.v4.media.session.a_2.E(2131952205, impl)
                    val largeSpace = Dimens.spacingLarge
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, largeSpace, 0.0f, 2)
                    val titleStyle = j1_2.d(impl).i
                    s3_2.b(title, titleModifier, j1_2.b(impl).g(), 0L, null, null, null, 0L, null, S0.i_2(3), 0L, 0, false, 0,
                        0, null, titleStyle, impl, 0, 0, 65016)
                    // A fixed 20 gap separates the title from the first input, unlike the theme
                    // spacings used elsewhere.
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.d(modifier, 20f))
                    // In this mode model holds the ContactUsScreenState. Every field value, error,
                    // the category and the loading flag below are read from it.
                    val state = model as ContactUsScreenState
                    val name = state.name
                    val nameLabel = android.support.v4.media.session.a_2.E(2131952641, impl)
                    val namePlaceholder = Me.m_2.k(android.support.v4.media.session.a_2.E(2131952527, impl))
                    val nameKeyboard = g0_2.a(1, 6, 19)
                    impl.U(483026423)
                    val nameErrorRes = state.nameError
                    val nameError = if (nameErrorRes == null) null else android.support.v4.media.session.a_2.E(nameErrorRes.toInt(), impl)
                    impl.t(false)
                    impl.U(483010444)
                    // onFieldChanged carries name edits here. Its handlers use DelegatingFunction
                    // 15 and DefaultArgCall 9, instead of the 1 and 1 used for email in sign-up
                    // mode.
                    val onNameChanged = onFieldChanged
                    val nameChanged = impl.g(onNameChanged)
                    var nameChangeHandler = impl.K()
                    val empty: P = S.k.a
                    if (nameChanged || nameChangeHandler === empty) {
                        nameChangeHandler = DelegatingFunction(15, onNameChanged)
                        impl.g0(nameChangeHandler)
                    }
                    val onNameValueChange = nameChangeHandler as Function1<*, *>
                    impl.t(false)
                    impl.U(483012108)
                    val nameClearChanged = impl.g(onNameChanged)
                    var nameClearHandler = impl.K()
                    if (nameClearChanged || nameClearHandler === empty) {
                        nameClearHandler = DefaultArgCall(9, onNameChanged)
                        impl.g0(nameClearHandler)
                    }
                    val onNameClear = nameClearHandler as Function0<*>
                    impl.t(false)
                    // uiState holds the focus manager in this mode. A new ContactActionDispatcher
                    // is built from it for each field's keyboard action on every pass, each with
                    // its own second argument: 3, 0, 1 and 2.
                    val focusManager = uiState as i0.d_2
                    UiComponents.textInput(name, onNameValueChange, onNameClear, null, false, nameLabel, namePlaceholder, null, null,
                        nameError, NoOpCallbacks.NAME, nameKeyboard, ContactActionDispatcher(focusManager, 3), impl, 0, 6, 408)
                    val emailLabel = pc.f_2.i(modifier, mediumSpace, impl, 2131952633, impl)
                    val emailPlaceholder = Me.m_2.k(android.support.v4.media.session.a_2.E(2131952062, impl))
                    val emailKeyboard = g0_2.a(6, 6, 19)
                    impl.U(483056183)
                    val emailErrorRes = state.emailError
                    val emailError = if (emailErrorRes == null) null else android.support.v4.media.session.a_2.E(emailErrorRes.toInt(), impl)
                    impl.t(false)
                    impl.U(483040013)
                    // onSecondaryChanged carries email edits in this mode. Its change and clear
                    // handlers follow the same rebuild rule as the name handlers, under their own
                    // keys.
                    val onEmailChanged = onSecondaryChanged
                    val emailChanged = impl.g(onEmailChanged)
                    var emailChangeHandler = impl.K()
                    if (emailChanged || emailChangeHandler === empty) {
                        emailChangeHandler = DelegatingFunction(16, onEmailChanged)
                        impl.g0(emailChangeHandler)
                    }
                    val onEmailValueChange = emailChangeHandler as Function1<*, *>
                    impl.t(false)
                    impl.U(483041709)
                    val emailClearChanged = impl.g(onEmailChanged)
                    var emailClearHandler = impl.K()
                    if (emailClearChanged || emailClearHandler === empty) {
                        emailClearHandler = DefaultArgCall(10, onEmailChanged)
                        impl.g0(emailClearHandler)
                    }
                    val onEmailClear = emailClearHandler as Function0<*>
                    impl.t(false)
                    val emailField = NoOpCallbacks.EMAIL
                    val emailAction = ContactActionDispatcher(focusManager, 0)
                    UiComponents.textInput(state.email, onEmailValueChange, onEmailClear, null, false, emailLabel, emailPlaceholder, null, null,
                        emailError, emailField, emailKeyboard, emailAction, impl, 0, 6, 408)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, mediumSpace))
                    // The message area's size is set through MaxSizes.messageFieldHeight. Unlike
                    // the single-line inputs, it is drawn with ComposeUi.textArea.
                    val messageModifier = androidx.compose.foundation.layout.d_2.f(modifier, MaxSizes.messageFieldHeight)
                    val messageLabel = android.support.v4.media.session.a_2.E(2131952210, impl)
                    val messagePlaceholder = Me.m_2.k(android.support.v4.media.session.a_2.E(2131952211, impl))
                    val messageKeyboard = g0_2.a(1, 6, 19)
                    impl.U(483089495)
                    val messageErrorRes = state.messageError
                    val messageError = if (messageErrorRes == null) null else android.support.v4.media.session.a_2.E(messageErrorRes.toInt(), impl)
                    impl.t(false)
                    impl.U(483069839)
                    // onCheckedChange carries message edits here. Only a change handler is built
                    // for it; no clear handler is passed to the text area.
                    val onMessageChanged = onCheckedChange
                    val messageChanged = impl.g(onMessageChanged)
                    var messageChangeHandler = impl.K()
                    if (messageChanged || messageChangeHandler === empty) {
                        messageChangeHandler = DelegatingFunction(13, onMessageChanged)
                        impl.g0(messageChangeHandler)
                    }
                    val onMessageValueChange = messageChangeHandler as Function1<*, *>
                    impl.t(false)
                    val messageField = NoOpCallbacks.MESSAGE
                    val messageAction = ContactActionDispatcher(focusManager, 1)
                    ComposeUi.textArea(state.message, onMessageValueChange, messageModifier, false, false, messageLabel, messagePlaceholder, null, null,
                        null, messageKeyboard, false, 0, null, messageError, null, 0, null, null, null, messageField, messageAction, impl, 0, 48, 6,
                        1029016)
                    val cardLabel = pc.f_2.i(modifier, mediumSpace, impl, 2131952652, impl)
                    val cardPlaceholder = Me.m_2.k(android.support.v4.media.session.a_2.E(2131952208, impl))
                    val cardKeyboard = g0_2.a(1, 6, 19)
                    impl.U(483121015)
                    val cardErrorRes = state.cardNumberError
                    val cardError = if (cardErrorRes == null) null else android.support.v4.media.session.a_2.E(cardErrorRes.toInt(), impl)
                    impl.t(false)
                    impl.U(483103442)
                    // onLinkClick carries card-number edits in this mode. The card field reads
                    // state.cardNumber and state.cardNumberError.
                    val onCardNumberChanged = this.onLinkClick
                    val cardChanged = impl.g(onCardNumberChanged)
                    var cardChangeHandler = impl.K()
                    if (cardChanged || cardChangeHandler === empty) {
                        cardChangeHandler = DelegatingFunction(14, onCardNumberChanged)
                        impl.g0(cardChangeHandler)
                    }
                    val onCardValueChange = cardChangeHandler as Function1<*, *>
                    impl.t(false)
                    impl.U(483105298)
                    val cardClearChanged = impl.g(onCardNumberChanged)
                    var cardClearHandler = impl.K()
                    if (cardClearChanged || cardClearHandler === empty) {
                        cardClearHandler = DefaultArgCall(8, onCardNumberChanged)
                        impl.g0(cardClearHandler)
                    }
                    val onCardClear = cardClearHandler as Function0<*>
                    impl.t(false)
                    val cardField = NoOpCallbacks.CARD_NUMBER
                    val cardAction = ContactActionDispatcher(focusManager, 2)
                    UiComponents.textInput(state.cardNumber, onCardValueChange, onCardClear, null, false, cardLabel, cardPlaceholder, null, null,
                        cardError, cardField, cardKeyboard, cardAction, impl, 0, 6, 408)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, largeSpace))
                    impl.U(483133530)
                    var menuState = impl.K()
                    // The menu state is created only when the sentinel is returned, starting from
                    // false. The same object is then shared by the open handler, the dismiss
                    // handler, the expanded read and MenuContent.
                    if (menuState === empty) {
                        menuState = r_2.N(false, P.g)
                        impl.g0(menuState)
                    }
                    val expandedState = menuState as U_2
                    impl.t(false)
                    // The category selector and its menu share one container, so the menu is
                    // placed relative to the selector.
                    val categoryModifier = androidx.compose.foundation.layout.d_2.m(modifier, e0.a_2.e, 2)
                    impl.U(733328855)
                    val categoryPolicy = s_2.c(e0.a_2.c, false, impl)
                    impl.U(-1323940314)
                    val categoryHash = impl.P_2
                    val categoryLocals = impl.p()
                    val categoryContent = W_2.i(categoryModifier)
                    if (!hasApplier) {
                        r_2.I()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    r_2.U(impl, setMeasurePolicy, categoryPolicy)
                    r_2.U(impl, setLocals, categoryLocals)
                    if (impl.O || impl.K() != categoryHash) {
                        pc.f_2.o(categoryHash, impl, categoryHash, setKeyHash)
                    }
                    pc.f_2.p(0, categoryContent, u0_2(impl), impl, 2058660585)
                    val categoryLabel = Me.m_2.k(android.support.v4.media.session.a_2.E(2131952203, impl))
                    impl.U(-1353064137)
                    var openMenuHandler = impl.K()
                    // The open handler is built once from expandedState with argument 2. It is
                    // attached as the selector's click, and the dismiss handler below uses 3.
                    if (openMenuHandler === empty) {
                        openMenuHandler = I.n_2(expandedState, 2)
                        impl.g0(openMenuHandler)
                    }
                    val onOpenMenu = openMenuHandler as Function0<*>
                    impl.t(false)
                    val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, onOpenMenu, 7)
                    val category = state.category
                    // When no category is chosen, a fixed fallback string resource is shown.
                    // Otherwise the chosen category's stringRes is shown.
                    val categoryText = android.support.v4.media.session.a_2.E(if (category != null) category.stringRes else 2131952084,
                        impl)
                    val fieldColors: FieldColorSet
                    // When isCategoryError is true, the value j1_2.b(impl).b() fills the first
                    // three color slots. Otherwise all four are 0L, with 15 as the last argument
                    // instead of 8.
                    if (state.isCategoryError) {
                        impl.U(1005017841)
                        fieldColors = FieldColors.colors(j1_2.b(impl).b(), j1_2.b(impl).b(), j1_2.b(impl).b(), 0L, impl, 8)
                        impl.t(false)
                    } else {
                        impl.U(1005358872)
                        fieldColors = FieldColors.colors(0L, 0L, 0L, 0L, impl, 15)
                        impl.t(false)
                    }
                    SelectorFields.selectorField(categoryLabel, clickableModifier, categoryText, null, null, true, fieldColors,
                        androidx.compose.foundation.layout.a_2.a(0, 0.0f, 2), false, false, impl, 12779520, 792)
                    // expanded is read from expandedState on every pass and given to s0_2.f, so a
                    // change to that state redraws the menu as shown or hidden.
                    val expanded = expandedState.value as Boolean
                    impl.U(-1353032625)
                    var dismissMenuHandler = impl.K()
                    if (dismissMenuHandler === empty) {
                        dismissMenuHandler = I.n_2(expandedState, 3)
                        impl.g0(dismissMenuHandler)
                    }
                    val onDismissMenu = dismissMenuHandler as Function0<*>
                    impl.t(false)
                    // The menu content gets onConsentToggle, which holds onCategorySelected in
                    // this mode, along with expandedState. This lets a selection both report the
                    // category and affect the menu state.
                    s0_2.f(expanded, onDismissMenu, null, 0L, null, null,
                        composableLambda(impl, 470707279, true, MenuContent(3, onConsentToggle, expandedState)), impl, 1572912, 60)
                    // This closes the category container. The note and the button that follow
                    // belong to the form column again.
                    pc.f_2.q(impl, false, true, false, false)
                    val note = pc.f_2.i(modifier, largeSpace, impl, 2131952204, impl)
                    val noteModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val noteStyle = j1_2.d(impl).m
                    s3_2.b(note, noteModifier, AppColors.current(impl).secondaryText(), 0L, null, null, null, 0L, null, S0.i_2(3), 0L, 0, false,
                        0, 0, null, noteStyle, impl, 48, 0, 65016)
                    val buttonText = pc.f_2.i(modifier, mediumSpace, impl, 2131952212, impl)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val buttonEnabled = !isReadOnly
                    // focusOrAction holds the submit callback here. A new BoundAction is built on
                    // each pass with the current state, so a click submits the state from the
                    // latest draw.
                    CommonComponents.primaryButton(BoundAction(focusOrAction as Function1<*, *>, 26, state), buttonModifier, buttonText, null,
                        false, state.isLoading, false, buttonEnabled, null, impl, 48, 344)
                    CommonComponents.spacer(impl, androidx.compose.foundation.layout.d_2.i(modifier, screenPadding))
                    // These trailing calls close the form column and then the outer column. They
                    // must stay after every form child.
                    impl.t(false)
                    impl.t(true)
                    pc.f_2.q(impl, false, false, false, true)
                    impl.t(false)
                    impl.t(false)
                }
            }
        }
    }
}
