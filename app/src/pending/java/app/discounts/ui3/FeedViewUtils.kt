/*
 * Supplies Compose pieces for the home feed and favorites screens, plus low-level View helpers for
 * alpha and view flags. The composables mostly arrange Material surfaces, text, spacers and
 * buttons and pass the inner content in as lambda objects. FavoritesFeed pulls the favorite
 * providers out of a FutureData and hands them to a shared provider list. The instance helpers
 * fall back when a newer call or a private field is missing at runtime. They record that outcome
 * in companion fields shared by every instance, so the first failure picks the path for all later
 * calls.
 */
package app.discounts.ui3

import A0.F0_2
import Ae.V_2
import L.R1_2
import L.T1_2
import L.d0_2
import L.v3_2
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.buttons.ResultErrorHandler
import app.compose.bridge.StaticLambda
import app.lambdas.SwitchLambda
import app.event.Event
import app.favorites.FavoritesViewModel
import app.flows.EmptyActionLambda
import app.home.feed.FavoritesListOpen
import app.home.feed.FavoritesSingletons
import app.layout.FlowLambda
import app.layout.SurfaceContentLambda
import app.navigation4.NewsDetailSuspendLambda
import app.support.SharedHelpers
import app.swipe.HeaderImageLambda
import app.theme.AppColors
import app.theme.AvatarSizes
import app.theme.Dimens
import app.ui5.SectionCards
import app.ui5.UiComponents
import app.ui5.VoucherScreenUtils
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.domain.model.Feed
import java.lang.reflect.Field
import org.koin.androidx.compose.koinViewModel
import state.ModelContentLambda
import t2.D_2
import app.serialization.e_2

abstract class FeedViewUtils {
    companion object {
        /**
         * Starts true and is cleared the first time a D_2 call throws NoSuchMethodError in
         * getViewAlpha or setViewAlpha; from then on both go straight to View.alpha.
         */
        @JvmField
        var alphaApiAvailable: Boolean = true

        /**
         * Cached reflective handle to View's mViewFlags; stays null when the lookup fails.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Makes the reflective lookup run at most once, even after a failure; without it a missing
         * field would be looked up again on every setViewFlags call.
         */
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @Composable
        @JvmStatic
        fun drawContent(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            Spacer(modifier.drawBehind(onDraw))
        }

        @Composable
        @JvmStatic
        fun FeedSection(
            modifier: Modifier = Modifier,
            primaryAction: Function0<Unit> = EmptyActionLambda.DefaultInstance,
            secondaryAction: Function0<Unit> =
                EmptyActionLambda.AlternateInstance,
            backgroundColor: Color = d0_2.a.current.f(),
        ) {
            // Both values are read here, outside the Column, so the StaticLambda given to the last
            // button can capture them.
            val scaffoldSurface = F0_2.o.current
            val eventTracker = com.bumptech.glide.d_2.a()
            Column(
                modifier = modifier,
                verticalArrangement = B.k.c,
                horizontalAlignment = e0.a_2.K
            ) {
                Text(
                    text = stringResource(2131952403),
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    color = backgroundColor,
                    textAlign = TextAlign.Center,
                    style = v3_2.b.current.i
                )
                // The gap under the title is the sum of two Dimens values.
                Spacer(
                    d_2.d(
                        Modifier,
                        Dimens.titleSpacing + Dimens.titleSpacingExtra
                    )
                )
                ResultErrorHandler.PrimaryButton(
                    primaryAction,
                    d_2.c(
                        Modifier,
                        1.0f
                    ),
                    stringResource(2131952609),
                    null,
                    true
                )
                Spacer(
                    d_2.d(
                        Modifier,
                        Dimens.buttonSpacing
                    )
                )
                SharedHelpers.ClickableButton(
                    secondaryAction,
                    d_2.c(
                        Modifier,
                        1.0f
                    ),
                    stringResource(2131952544),
                    null,
                    true
                )
                Spacer(
                    d_2.d(
                        Modifier,
                        Dimens.bottomSpacing
                    )
                )
                VoucherScreenUtils.showLabeledButton(
                    stringResource(2131952401),
                    StaticLambda(eventTracker, scaffoldSurface, 3)
                )
            }
        }

        // HomeScreen moved to app/screens/HomeScreen.kt.

        @Composable
        @JvmStatic
        fun HeaderImage(
            modifier: Modifier = Modifier,
            headerText: String,
            imageUrl: String,
        ) {
            // headerText becomes the card's title, and imageUrl is captured by the
            // HeaderImageLambda that the card renders as its content.
            SectionCards.SectionCard(
                modifier,
                headerText,
                content = HeaderImageLambda(
                    imageUrl,
                    3
                )
            )
        }

        @Composable
        @JvmStatic
        fun FeedSectionContent() {
            val view = LocalView.current
            // Keyed on Unit, so the effect starts once on entering composition and is disposed
            // only on leaving it; the view captured on the first composition is kept even if
            // LocalView later changes.
            DisposableEffect(
                Unit,
                SwitchLambda(8, view)
            )
        }

        @Composable
        @JvmStatic
        fun FavoritesTopBar(onBackClicked: Function0<Unit>) {
            // koinViewModel resolves the view model through the current ViewModelStoreOwner, so
            // recompositions reuse the same instance.
            val vm = koinViewModel<FavoritesViewModel>()
            Surface(
                modifier = d_2.c,
                color = d0_2.a.current.a(),
                content = SurfaceContentLambda(onBackClicked, 25, vm)
            )
        }

        @Composable
        @JvmStatic
        fun ImageContent(
            model: Any,
            modifier: Modifier = d_2.i(Modifier, AvatarSizes.imageSize),
            border: BorderStroke? = null,
            elevation: Dp = 4.dp,
        ) {
            // Background and shape are fixed here; only the modifier, border and elevation come
            // from the caller.
            val background = AppColors.imageBackground
            val shape = T1_2.a.current.a
            val content = ModelContentLambda(1, model)
            Surface(
                modifier = modifier,
                shape = shape,
                color = background,
                border = border,
                elevation = elevation,
                content = content
            )
        }

        @Composable
        @JvmStatic
        fun FavoritesFeed(
            feed: FutureData<*>,
            favoriteIds: Set<*>,
            onEvent: Function1<Any, Unit>,
            userType: LoggedUserType,
        ) {
            val title = stringResource(2131952456)
            // When the feed holds no data, providerList is null and the list relies on isLoading.
            // A non-null value that is not a Feed makes this cast throw ClassCastException.
            val providerList =
                (feed.dataOrNull as Feed?)?.favoriteProviders
            val isLoading = feed.isLoading
            // Keyed on onEvent, so a new FavoritesListOpen is built only when the callback changes
            // and the wrapper stays stable across recompositions.
            val listOpenEvent = remember(onEvent) { FavoritesListOpen(onEvent) }
            UiComponents.ProviderList(
                title,
                providerList,
                favoriteIds,
                onEvent,
                listOpenEvent,
                userType,
                isLoading,
                FavoritesSingletons.itemContent
            )
        }

        @JvmStatic
        fun e_2.unwrapDeep(): Zc.d_2? = when (this) {
            is V_2 -> a.unwrapDeep()
            else -> null
        }

        @JvmStatic
        fun walkParents(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                // Walks up the view hierarchy; the parent found is not used
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }
    }

    /**
     * Tries D_2.a first. NoSuchMethodError, thrown when that method is absent at runtime, clears
     * the flag, and the code falls through to view.alpha.
     */
    fun getViewAlpha(view: View): Float {
        if (alphaApiAvailable) {
            try {
                return D_2.a(view)
            } catch (err: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Follows the same pattern as getViewAlpha. The return after a successful D_2.b call stops the
     * fallback assignment from also running.
     */
    fun setViewAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                D_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Merges new visibility bits into mViewFlags. Example: old = 0x1C and flags = 0x4 give 0x4 or
     * (0x1C and not 0xC = 0x10) = 0x14, so bits outside 0xC survive. Any bits in flags outside 0xC
     * are OR-ed in as well.
     */
    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                // Accessibility is switched on once here, so later getInt and setInt calls on the
                // cached field can reach the private member.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                // An IllegalAccessException is caught and ignored, and the view's flags stay
                // unchanged.
                val old = field.getInt(view)
                // Replaces the visibility bits (0xC) of mViewFlags
                viewFlagsField!!.setInt(view, flags or (old and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
