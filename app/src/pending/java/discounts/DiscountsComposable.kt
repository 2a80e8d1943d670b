/*
 * Supplies the composable content for discounts routes as a function object, with caseIndex
 * choosing the screen. The first secondary constructor fixes case 2 and stores the holder and
 * RegistrationViewModel in the untyped dependency and handler fields. The second stores
 * DiscountsApi and a provider function under an index the caller chooses. invoke casts these
 * fields back according to the case, so the constructor used and caseIndex must agree.
 */
package discounts

import Gc.j
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.discounts3.ProviderDetailScreen
import app.login.RegistrationStepAction
import app.login.RegistrationViewModel
import app.map.MapDimensions

/** Screen content of the discounts destinations; [caseIndex] selects which one is shown. */
internal class DiscountsComposable private constructor(
    private val caseIndex: Int,
    private val dependency: Any,
    private val handler: Any,
    private val onBack: () -> Unit,
    private val onBenefit: () -> Unit,
    private val onReset: () -> Unit,
    private val screenApi: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    constructor(
        onBack: () -> Unit,
        onBenefit: () -> Unit,
        onReset: () -> Unit,
        holder: j,
        viewModel: RegistrationViewModel,
        screenApi: NavHostController
    ) : this(2, holder, viewModel, onBack, onBenefit, onReset, screenApi)

    constructor(
        discountsApi: DiscountsApi,
        provider: Function1<*, *>,
        onBack: () -> Unit,
        onBenefit: () -> Unit,
        screenApi: NavHostController,
        onReset: () -> Unit,
        caseIndex: Int
    ) : this(caseIndex, discountsApi, provider, onBack, onBenefit, onReset, screenApi)

    override fun invoke(composableScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (caseIndex) {
            // Cases 0 and 1 show the same provider detail screen. They differ only in which
            // argument slot takes the id and in the final flag passed.
            0, 1 -> {
                // Only a null arguments bundle throws here, because getLong returns 0 for a
                // missing key.
                val id = navBackStackEntry.arguments?.getLong("ID_KEY")
                    ?: throw IllegalArgumentException("Invalid ID")
                val fromHome = navBackStackEntry.arguments?.getBoolean("fromHome") ?: false
                val discountsApi = dependency as DiscountsApi
                @Suppress("UNCHECKED_CAST")
                val provider = handler as (Any?) -> Unit
                // With caseIndex 0 and id 7 the call starts with (7, null); with caseIndex 1 it
                // starts with (null, 7). The back action pops the stack and runs onReset only when
                // fromHome is true.
                ProviderDetailScreen.showProviderDetail(
                    if (caseIndex == 0) id else null,
                    if (caseIndex == 0) null else id,
                    RefreshThenCallback(
                        screenApi = screenApi,
                        fromHome,
                        onReset
                    ),
                    discountsApi::navigateToProvidersListViaTag,
                    discountsApi::navigateToLocations,
                    ProviderIdCallback(discountsApi),
                    discountsApi::navigateToProvideFeedback,
                    provider,
                    onBack,
                    onBenefit,
                    composer,
                    if (caseIndex == 0) 0x00000030 else 0x00000006
                )
            }

            else -> {
                // Remembers the back action, keyed on onBack.
                composer.startReplaceGroup(-294968516)
                // The lambda is kept in the composer's slot and rebuilt only when onBack changes
                // or nothing is stored yet. Recompositions with the same onBack therefore pass the
                // same back instance.
                val backChanged = composer.changed(onBack)
                var rememberedBack = composer.rememberedValue()
                // Composer.Empty marks a slot with no stored value, as on the first composition.
                if (backChanged || rememberedBack === Composer.Empty) {
                    rememberedBack = { onBack() }
                    composer.updateRememberedValue(rememberedBack)
                }
                @Suppress("UNCHECKED_CAST")
                val back = rememberedBack as () -> Unit
                // This closes the group started before the remember step, and the start and end
                // calls must stay paired.
                composer.endReplaceGroup()
                val viewModel = handler as RegistrationViewModel
                // Two RegistrationStepAction instances share the view model and controller and
                // differ only in their first argument, 0 or 1.
                val refreshRef = RegistrationStepAction(0, viewModel, screenApi)
                val callback = RegistrationStepAction(1, viewModel, screenApi)
                // Here dependency is cast to j, which holds only when the first secondary
                // constructor built this instance.
                MapDimensions.show(
                    back,
                    refreshRef,
                    callback,
                    onBenefit,
                    onReset,
                    dependency as j,
                    composer,
                    0
                )
            }
        }
    }
}
