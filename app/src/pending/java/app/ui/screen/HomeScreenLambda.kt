/*
 * Runs one of five composable bodies behind a single two-argument function object, picking the
 * body by caseIndex and reading its inputs from five untyped fields set at construction. Every
 * body first tests the changed argument and composer.B(); when both conditions hold it only calls
 * composer.P(). Otherwise it builds each layout by hand in a fixed order: open a group, obtain a
 * measure policy, read the key hash and locals, call o with the node factory or j0, set policy,
 * locals and key hash, run the content, and close the groups. Case 0 draws an image button, two
 * painter images and four buttons; case 3 starts a navigation host at "vouchers/list"; the else
 * body lays out the home feed or its error views; cases 1 and 2 forward to other composables.
 */
package app.ui.screen

import B.a0_2
import B.s_2
import B.x_2
import B.z_2
import L.R1_2
import L.n1_2
import S.N0_2
import S.U_2
import androidx.compose.runtime.Composer
import S.q_2
import S.r_2
import S.u0_2
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import Zc.H_2
import b2.m_2
import c0.p_2
import components.ButtonComposables
import components.CommonComposables
import components.FeedComposables
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.domain.model.Feed
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import errors.ErrorComposables
import feed.FeedSections
import header.HomeHeader
import homeevents.ErrorPrimaryEventLambda
import homeevents.ErrorSecondaryEventLambda
import homeevents.RetryEventLambda
import kotlin.jvm.internal.Lambda
import navigation.NavGraphLambda
import outlines.ComposeOutlines
import app.changepassword.ScreenComposables
import sections.ActionSections
import sections.FeedListSections
import sections.UserSections
import shared.SharedComposables
import app.theme.Dimens
import theme.Paddings
import w.N
import widgets.AppComposables
import x.A0_2
import x0.W_2

// Composable content lambdas of several screens; caseIndex selects which one runs.
@Suppress("UNCHECKED_CAST")
class HomeScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body in invoke. Only the NavHostController constructor fixes it, to 3. Any value
     * outside 0 to 3 runs the else body, which requires first to be a HomeScreenState.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Untyped slots that each body casts to what it needs, so a mismatch throws ClassCastException
     * only during composition. The same slot holds different kinds of values in different cases:
     * fourth is a Function0 in case 0, a NavHostController in case 3 and a Set in the else body.
     */
    @JvmField
    val fourth: Any?
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val fifth: Any?
    @JvmField
    val third: Any?

    constructor(navController: NavHostController?, onFirst: Function0<*>?, onSecond: Function0<*>?, sheetState: R1_2?, onThird: Function0<*>?) : super(2) {
        // The fixed index matches this constructor's arrangement, which puts the controller in
        // fourth and the sheet state in fifth, as case 3 casts them.
        caseIndex = 3
        fourth = navController
        first = onFirst
        second = onSecond
        fifth = sheetState
        third = onThird
    }

    /**
     * Generic constructor. The caller must put into each slot the type that the body for caseIndex
     * casts it to.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * In every case composerArg must be a Composer and changedArg a Number. Otherwise the first casts
     * throw.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                // Masking with 0xb keeps bits 0, 1 and 3. The short path is taken only when, of
                // those, exactly bit 1 is set (for example 2 or 6, but not 3 or 10), and
                // composer.B() also returns true.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    // modifier is the base that the child modifiers are chained from. fillElement
                    // is used on its own for the outer layout and as the start of the scroll
                    // modifier.
                    val modifier = e0.i_2.b
                    val fillElement = androidx.compose.foundation.layout.d_2.c
                    val composerImpl = composer as q_2
                    // Three nested layouts are opened in this body: outer, middle and inner. The
                    // three endGroups calls at the end match them one for one, so adding or
                    // removing a layout means keeping that count in step.
                    composerImpl.U(733328855)
                    val boxPolicy = s_2.c(e0.a_2.c, false, composerImpl)
                    composerImpl.U(-1323940314)
                    val boxKeyHash = composerImpl.P_2
                    val boxLocals = composerImpl.p()
                    val nodeFactory = z0.i_2.b
                    val boxContent = W_2.i(fillElement)
                    // Checked once against a_4 and reused for all three layouts. r_2.I() runs
                    // before each layout's node whenever the check fails.
                    val hasApplier = composerImpl.a_4 is S.c_2<*>
                    if (!hasApplier) {
                        r_2.I()
                    }
                    composerImpl.X()
                    // O decides between o(nodeFactory) and j0(). The same flag also forces the key
                    // hash to be written below.
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = z0.i_2.e
                    r_2.U(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocals = z0.i_2.d
                    r_2.U(composerImpl, setLocals, boxLocals)
                    val setKeyHash = z0.i_2.f
                    // The key hash is written when O is set, or when K() returns something other
                    // than the hash read before the node. Otherwise nothing is written.
                    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    ComposeOutlines.invokeContent(0, boxContent, u0_2(composerImpl), composerImpl, 2058660585)
                    // The image button's modifier is built from the base modifier aligned with
                    // e0.a_2.e, then wrapped by insetsPadding, padded by Paddings.imagePadding,
                    // and passed through s0.c_2.T with 1.0F.
                    val imageModifier = s0.c_2.T(
                        androidx.compose.foundation.layout.a_2.j(
                            SharedComposables.insetsPadding(androidx.compose.foundation.layout.b_2.a.a(modifier, e0.a_2.e)),
                            Paddings.imagePadding
                        ),
                        1.0F
                    )
                    val imageRes: Int? = 2131165353
                    // first is the image button's callback. The resource id is passed as a
                    // nullable Int.
                    CommonComposables.ImageButton(first as Function0<Unit>, imageModifier, null, imageRes, null, 0.0F, 0.0F, false, composerImpl, 0, 244)
                    // The middle layout's modifier starts from fillElement plus the k8.t_2
                    // modifier built from the composer. a_2.o then gets screenPadding in its
                    // fourth slot only, with the other three set to 0 and mask 7.
                    val scrollModifier = k8.t_2.v(fillElement, k8.t_2.u(composerImpl))
                    val screenPadding = Dimens.screenPadding
                    val columnModifier = s0.c_2.T(
                        androidx.compose.foundation.layout.a_2.o(scrollModifier, 0.0F, 0.0F, 0.0F, screenPadding, 7),
                        0.0F
                    )
                    composerImpl.U(-483455358)
                    val topArrangement = B.k.c
                    // topArrangement is shared by the middle and inner layouts. Only the
                    // horizontal alignment differs: e0.a_2.J here, e0.a_2.K for the inner one.
                    val columnPolicy = z_2.a(topArrangement, e0.a_2.J, composerImpl)
                    composerImpl.U(-1323940314)
                    val columnKeyHash = composerImpl.P_2
                    val columnLocals = composerImpl.p()
                    val columnContent = W_2.i(columnModifier)
                    if (!hasApplier) {
                        r_2.I()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.U(composerImpl, setMeasurePolicy, columnPolicy)
                    r_2.U(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposeOutlines.invokeContent(0, columnContent, u0_2(composerImpl), composerImpl, 2058660585)
                    FeedComposables.PainterImage(
                        H_2.x0(2131165477, composerImpl), null, androidx.compose.foundation.layout.d_2.c(modifier, 1.0F),
                        null, x0.i_2.a, 0.0F, null, composerImpl, 25016, 104
                    )
                    // The inner layout is padded with screenPadding in the first slot and 0 in the
                    // second, with mask 2.
                    val innerModifier = androidx.compose.foundation.layout.a_2.m(modifier, screenPadding, 0.0F, 2)
                    val horizontalAlignment = e0.a_2.K
                    composerImpl.U(-483455358)
                    val innerPolicy = z_2.a(topArrangement, horizontalAlignment, composerImpl)
                    composerImpl.U(-1323940314)
                    val innerKeyHash = composerImpl.P_2
                    val innerLocals = composerImpl.p()
                    val innerContent = W_2.i(innerModifier)
                    if (!hasApplier) {
                        r_2.I()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.U(composerImpl, setMeasurePolicy, innerPolicy)
                    r_2.U(composerImpl, setLocals, innerLocals)
                    if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    ComposeOutlines.invokeContent(0, innerContent, u0_2(composerImpl), composerImpl, 2058660585)
                    val largeSpacing = Dimens.largeSpacing
                    AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.i(modifier, largeSpacing))
                    FeedComposables.PainterImage(H_2.x0(2131165459, composerImpl), null, null, null, null, 0.0F, null, composerImpl, 56, 124)
                    // Each button label comes from spacerAndString, given the base modifier, a
                    // spacing and a resource id. The spacing runs large, medium, screenPadding,
                    // small in call order.
                    val firstText = ComposeOutlines.spacerAndString(modifier, largeSpacing, composerImpl, 2131952609, composerImpl)
                    val firstButtonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    // second, third, fourth and fifth are the click handlers of the four buttons,
                    // in call order. Swapping slots swaps which button fires which action.
                    AppComposables.PrimaryButton(second as Function0<Unit>, firstButtonModifier, firstText, null, false, false, false, false, null, composerImpl, 48, 504)
                    val secondText = ComposeOutlines.spacerAndString(modifier, Dimens.mediumSpacing, composerImpl, 2131952544, composerImpl)
                    val secondButtonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    AppComposables.PrimaryButton(third as Function0<Unit>, secondButtonModifier, secondText, null, false, false, false, false, null, composerImpl, 48, 504)
                    val thirdText = ComposeOutlines.spacerAndString(modifier, screenPadding, composerImpl, 2131952214, composerImpl)
                    val thirdButtonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    SharedComposables.SecondaryButton(fourth as Function0<Unit>, thirdButtonModifier, thirdText, null, false, false, false, null, composerImpl, 48, 248)
                    val fourthText = ComposeOutlines.spacerAndString(modifier, Dimens.smallSpacing, composerImpl, 2131952401, composerImpl)
                    val fourthButtonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    ButtonComposables.LinkButton(fourthText, fifth as Function0<Unit>, fourthButtonModifier, false, null, null, null, null, null, null, composerImpl, 384, 1016)
                    // These three calls close the inner, middle and outer layouts.
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val modifier = fourth as e0.l_2
                    val content = fifth as Function3<Any?, Any?, Any?, Unit>
                    // Unlike DiscountsScreenLambda branch 2, the masks here are fixed at 48 and 0,
                    // not taken from stored fields.
                    n1_2.a(first as N, second as U_2, third as A0_2, modifier, content, composer, 48, 0)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    // The back stack entry comes from first, the holder from third and the
                    // navigation state from fourth. r_2.c receives the entry and an a0_2 built
                    // from all three before any content is composed.
                    val navigationState = fourth as b2.n_2
                    val holder = third as p_2
                    val entry = first as androidx.navigation.NavBackStackEntry
                    r_2.c(entry, a0_2(holder, entry, navigationState, 24), composer)
                    val destination = fifth as m_2
                    // The destination from fifth and the entry are wrapped by x_2 into a
                    // composableLambda. ProvideOwners receives that lambda together with second.
                    val content = composableLambda(composer, -497631156, true, x_2(destination, 20, entry))
                    AppComposables.ProvideOwners(entry, second as b0.c_2, content, composer, 456)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    // The single root layout uses only insetsPadding on the base modifier, with
                    // e0.a_2.c passed to s_2.c.
                    val rootModifier = SharedComposables.insetsPadding(e0.i_2.b)
                    val composerImpl = composer as q_2
                    composerImpl.U(733328855)
                    val boxPolicy = s_2.c(e0.a_2.c, false, composerImpl)
                    composerImpl.U(-1323940314)
                    val boxKeyHash = composerImpl.P_2
                    val boxLocals = composerImpl.p()
                    val nodeFactory = z0.i_2.b
                    val boxContent = W_2.i(rootModifier)
                    if (composerImpl.a_4 !is S.c_2<*>) {
                        r_2.I()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.U(composerImpl, z0.i_2.e, boxPolicy)
                    r_2.U(composerImpl, z0.i_2.d, boxLocals)
                    val setKeyHash = z0.i_2.f
                    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    // Unlike the other bodies, the content is invoked directly, and U(2058660585)
                    // is called afterwards instead of going through invokeContent.
                    boxContent.invoke(u0_2(composerImpl), composerImpl, 0)
                    composerImpl.U(2058660585)
                    val onFirst = first as Function0<Unit>
                    val onSecond = second as Function0<Unit>
                    val navController = fourth as NavHostController
                    val sheetState = fifth as R1_2
                    val onThird = third as Function0<Unit>
                    // The graph starts at the "vouchers/list" route. NavGraphLambda receives the
                    // same callbacks, controller and sheet state that this constructor stored.
                    ScreenComposables.NavigationHost(
                        navController, "vouchers/list", null, null, null, null, null, null, null,
                        NavGraphLambda(onFirst, onSecond, navController, sheetState, onThird, 6), composerImpl, 8, 508
                    )
                    // A single endGroups call, matching the single root layout in this body.
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val modifier = e0.i_2.b
                    // The column modifier chains fillElement, the k8.t_2 modifier built from the
                    // composer, and androidx.compose.animation b_2.a with mask 3.
                    val columnModifier = androidx.compose.animation.b_2.a(
                        k8.t_2.v(androidx.compose.foundation.layout.d_2.c, k8.t_2.u(composer)), null, 3
                    )
                    val composerImpl = composer as q_2
                    composerImpl.U(-483455358)
                    val columnPolicy = z_2.a(B.k.c, e0.a_2.J, composerImpl)
                    composerImpl.U(-1323940314)
                    val columnKeyHash = composerImpl.P_2
                    val columnLocals = composerImpl.p()
                    val nodeFactory = z0.i_2.b
                    val columnContent = W_2.i(columnModifier)
                    if (composerImpl.a_4 !is S.c_2<*>) {
                        r_2.I()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.U(composerImpl, z0.i_2.e, columnPolicy)
                    r_2.U(composerImpl, z0.i_2.d, columnLocals)
                    val setKeyHash = z0.i_2.f
                    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposeOutlines.invokeContent(0, columnContent, u0_2(composerImpl), composerImpl, 2058660585)
                    // first must be a HomeScreenState and second a LoggedUserType. third is the
                    // event callback shared by every section and error action below.
                    val state = first as HomeScreenState
                    val userType = second as LoggedUserType
                    val onEvent = third as Function1<Any?, Unit>
                    HomeHeader.Header(state, userType, onEvent, composerImpl, 8)
                    val spacing = Dimens.mediumSpacing
                    AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    // When state.feed has failed, all feed sections are replaced by one of two
                    // error views. Each path sits inside its own group opened with U and closed
                    // with t(false).
                    if (state.feed.hasFailed) {
                        composerImpl.U(1456985197)
                        // fifth is an N0_2 whose value picks the view: true shows the retry-only
                        // view and false shows the two-action view. A null or non-Boolean value
                        // throws.
                        val retryOnly = (fifth as N0_2<*>).value as Boolean
                        val empty = S.k.a
                        if (retryOnly) {
                            composerImpl.U(1457015856)
                            val errorModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                            composerImpl.U(-1477015979)
                            // The retry action is cached in the composer slot. A new
                            // RetryEventLambda is built and stored with g0 only when g(onEvent)
                            // returns true or the slot holds S.k.a. Otherwise the cached instance
                            // is reused, so an unchanged onEvent keeps the same action across
                            // recompositions.
                            val eventChanged = composerImpl.g(onEvent)
                            var retryAction = composerImpl.K()
                            if (eventChanged || retryAction === empty) {
                                retryAction = RetryEventLambda(onEvent)
                                composerImpl.g0(retryAction)
                            }
                            val onRetry = retryAction as Function0<Unit>
                            composerImpl.t(false)
                            ErrorComposables.RetryErrorView(errorModifier, onRetry, null, false, composerImpl, 3078, 4)
                            composerImpl.t(false)
                        } else {
                            composerImpl.U(1457295166)
                            val errorModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                            composerImpl.U(-1477002895)
                            // Both actions use the same caching as the retry action, each under
                            // its own group key, so each reads and fills its own slot.
                            val eventChanged = composerImpl.g(onEvent)
                            var primaryAction = composerImpl.K()
                            if (eventChanged || primaryAction === empty) {
                                primaryAction = ErrorPrimaryEventLambda(onEvent)
                                composerImpl.g0(primaryAction)
                            }
                            val onPrimary = primaryAction as Function0<Unit>
                            composerImpl.t(false)
                            composerImpl.U(-1477007179)
                            val eventChangedAgain = composerImpl.g(onEvent)
                            var secondaryAction = composerImpl.K()
                            if (eventChangedAgain || secondaryAction === empty) {
                                secondaryAction = ErrorSecondaryEventLambda(onEvent)
                                composerImpl.g0(secondaryAction)
                            }
                            val onSecondary = secondaryAction as Function0<Unit>
                            composerImpl.t(false)
                            SharedComposables.ErrorActionsView(errorModifier, onPrimary, onSecondary, false, null, false, composerImpl, 196614, 24)
                            composerImpl.t(false)
                        }
                        composerImpl.t(false)
                    } else {
                        composerImpl.U(1457695934)
                        // Each feed section receives state.feed and onEvent, separated by
                        // VerticalSpace of mediumSpacing.
                        FeedComposables.FeedHeaderSection(state.feed, state.themeFlavour, onEvent, composerImpl, 8)
                        AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        FeedSections.FeedBanner(state.feed, onEvent, composerImpl, 8)
                        AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        val feed: FutureData<Feed> = state.feed
                        // fourth must be a Set. It is passed to FeedSetSection and, for USER only,
                        // to UserFeed.
                        val items = fourth as Set<*>
                        CommonComposables.FeedSetSection(feed, items, onEvent, userType, composerImpl, 72)
                        AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        FeedListSections.FeedList(state.feed, onEvent, composerImpl, 8)
                        AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        ActionSections.Actions(onEvent, composerImpl, 0)
                        AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        // UserFeed and its spacing are added only for LoggedUserType.USER. For
                        // other user types the sections end after Actions.
                        if (userType == LoggedUserType.USER) {
                            UserSections.UserFeed(state.feed, items, onEvent, userType, composerImpl, 72)
                            AppComposables.VerticalSpace(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                        }
                        composerImpl.t(false)
                    }
                    // Footer sits outside the failure branch, so it follows either the error view
                    // or the feed sections.
                    FeedSections.Footer(0.0F, false, composerImpl, 0, 3)
                    // Closes the column opened at the start of this body.
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
