/*
 * Renders one of three contents when invoked with an item and a Composer, selected by kind. The
 * four captured fields change meaning with kind: kind 0 wraps a RouteScreenContent in
 * systemBarsTheme, kind 1 draws a provider list item from the item argument, and every other kind
 * draws the support screen under a computed background with an always-light status bar.
 */
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavController
import app.discounts3.ProviderClickAction
import app.statusbar.StatusBarMode
import app.theme.Colors
import app.ui.helpers.UiHelpers
import app.ui.support.SupportScreenLambda
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel

// Shared content block; kind selects which screen is rendered and how the four captured values are read.
class RouteContentLambda(
    private val callback: Any?,
    private val routeState: Any?,
    private val onAction: Any?,
    private val navController: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * This constructor always sets kind 2 and stores its arguments in the fields the support
     * branch reads back.
     */
    constructor(routeState: L.R1_2, onAction: Function1<*, *>, callback: Function0<*>, navController: NavController) : this(callback, routeState, onAction, navController, 2)

    override operator fun invoke(scope: Any?, item: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        when (this.kind) {
            0 -> {
                UiHelpers.systemBarsTheme(
                    0L, null, 0L, null,
                    composableLambda(
                        composer,
                        722567085,
                        true,
                        RouteScreenContent(
                            callback as Function0<*>,
                            routeState as RouteModel,
                            onAction as Gc.j,
                            navController as NavController
                        )
                    ),
                    composer, 24576, 15
                )
            }
            1 -> {
                val provider = item as ProviderModel
                // In kind 1, callback holds a set of provider ids, and contains tells whether this
                // provider's id is in it.
                val contains = (callback as Set<*>).contains(provider.id)
                // Both click handlers wrap the provider: onAction with action 2, and
                // navController, which holds a Function1 in this kind, with action 3.
                val onClick = ProviderClickAction(onAction as Function1<*, *>, provider, 2)
                UiHelpers.providerItem(
                    provider,
                    contains,
                    null,
                    onClick,
                    ProviderClickAction(navController as Function1<*, *>, provider, 3),
                    routeState as LoggedUserType,
                    false,
                    composer, 8, 68
                )
            }
            else -> {
                // The replace group brackets the background lookup so its reads form their own
                // group in the composition.
                composer.startReplaceGroup(-1487962272)
                // Theme color in light mode, app default otherwise
                val background = if (composer.consume(L.d0_2.a).k()) composer.consume(L.d0_2.a).h() else Colors.fallbackColor
                composer.endReplaceGroup()
                // Unlike kind 0, the background and StatusBarMode.ALWAYS_LIGHT are passed
                // explicitly, with 24624 and 12 in place of 24576 and 15.
                UiHelpers.systemBarsTheme(
                    background, StatusBarMode.ALWAYS_LIGHT, 0L, null,
                    composableLambda(
                        composer,
                        -628771915,
                        true,
                        SupportScreenLambda(
                            routeState as L.R1_2,
                            onAction as Function1<*, *>,
                            callback as Function0<*>,
                            navController as NavController,
                            8
                        )
                    ),
                    composer, 24624, 12
                )
            }
        }
    }
}
