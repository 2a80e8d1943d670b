/*
 * Runs one of eleven bodies, chosen by caseIndex, each time the four-argument function is invoked;
 * most of them emit Compose UI through the Composer passed as the third argument. The host and
 * navController fields hold whatever object the chosen case needs and are cast only at use, so a
 * caseIndex paired with the wrong field types fails with a cast exception inside invoke. Several
 * cases share one pattern: fold whether their item argument changed into the incoming changed
 * flags, skip when nothing changed and the composer is skipping, and otherwise emit a row, card or
 * screen wired to a click action built from the fields.
 */
package app.navigation2

import android.content.Context
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2
import app.auth.LoginNavAction
import app.layout.ComposeLambda2
import discounts.ProviderIdCallback
import app.compose.runtime.ComposableLambdas
import app.compose.saveable.SaveableStateHolder
import app.compose.unit.Dp
import app.di.KoinScope
import app.discounts.DiscountsViewModel
import app.discounts.ui3.DiscountsScreensKt
import app.event.Event
import app.home.MainTab
import app.home.actions.ItemClickAction
import app.home.effects.LaunchEffectBlock
import app.home.feed.ProviderDetailOpen
import app.home.news.NewsItemKt
import app.home.routes.TabRoutes
import app.lifecycle.ViewModelOwnerLocal
import app.links.openUrl
import app.more.AppHelpers
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import app.search.ContactSaver
import app.search.locations.LocationPicker
import app.search.results.SearchResultRowKt
import app.search2.LocationSaver
import app.search2.UriHandler
import app.shared.SafeClosable
import app.shared.support.AppHelpers as SupportAppHelpers
import state.ChangedBits
import state.ComposeComposer
import state.Composer
import app.state.ComposerCompanion
import state.MutableState
import state.MutableState2
import app.transition.ResourceLookup
import country.select.CountryPicker
import app.ui.screens2.ComposeScreensKt
import app.ui.selection.SelectionIndicator
import app.ui5.ComposeUi
import app.support.SharedHelpers
import discounts.DiscountsApi
import discounts.ui2.DiscountComponentsKt
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.domain.model.News

// Shared body of several composable content lambdas; caseIndex selects which one runs.
class NavGraphContent(
    val host: Any?,
    val caseIndex: Int,
    val navController: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Builds a case-5 instance: the Context becomes host and the NavController becomes
     * navController, which are the types case 5 casts them to.
     */
    constructor(viewModel: NavController, cardIndex: Context) : this(cardIndex, 5, viewModel)

    override fun invoke(v: Any?, outer: Any?, route: Any?, i: Any?) {
        val empty = ComposerCompanion.Empty
        val unit = Unit
        // From here on the local cardIndex always holds the navController field and viewModel
        // always holds host, whatever type the chosen case gives them.
        val cardIndex = navController
        val viewModel = host
        val c = Combinator.Default
        when (caseIndex) {
            // Case 0 ignores its arguments: it opens a fixed web page through the UriHandler in
            // host, then pops the NavController back stack.
            0 -> {
                (viewModel as UriHandler).openUrl("https://www.cardportal.example/faq/")
                (cardIndex as NavController).popBackStack()
                return unit
            }
            1 -> {
                val block = route as Composer
                val v0 = (cardIndex as MutableState2).value as Event
                val api = viewModel as DiscountsApi
                // The Event is read from the state in navController on every call, and
                // navigateToProviderDetail fills two of the callback slots.
                AppHelpers.DiscountsContent(v0, api::navigateToProviderDetail, api::navigateToSuggestDiscount, api::navigateToProviderDetail, block, 8, 0)
                return unit
            }
            2 -> {
                val content = v
                val owner = outer
                val block = route as Composer
                (i as Number).toInt()
                val backStack = (cardIndex as MutableState).value as List<*>
                // Starting the iterator at size makes previous walk down from the top entry, so if
                // outer appears twice the entry nearest the top is chosen.
                val iterator = backStack.listIterator(backStack.size)
                var item: Any? = null
                // Search the back stack from the top for the entry being shown
                while (iterator.hasPrevious()) {
                    val f = iterator.previous()
                    if (owner == f) {
                        item = f
                        break
                    }
                }
                val screenId = item as NavBackStackEntry?
                if (screenId != null) {
                    // When no entry equals outer, item stays null and nothing is emitted;
                    // otherwise the content is wrapped with that entry and shown inside
                    // ProvideEntryOwners.
                    val f = ComposableLambdas.composableLambda(block, -1425390790, ComposeLambda2(screenId, 21, content))
                    ComposeScreensKt.ProvideEntryOwners(screenId, viewModel as SaveableStateHolder, f, block, 456)
                }
                return unit
            }
            3 -> {
                val queryString = outer as String
                val block = route as Composer
                val gc1 = i as Number
                val extra = 32
                var changedFlags = gc1.toInt()
                // When the caller left bits 0x70 at zero, the query's changed bit is filled in: 32
                // if the composer sees a new value, 16 if not, so an incoming 128 with an
                // unchanged query becomes 144.
                if (changedFlags and 0x70 == 0) {
                    changedFlags = changedFlags or if ((block as ComposeComposer).changed(queryString)) extra else 16
                }
                // The mask 0x2d1 keeps bits 1, 16, 64, 128 and 512, so skipping needs exactly 16
                // and 128 set, meaning an unchanged query, and the composer must also report
                // skipping.
                if (changedFlags and 0x2d1 == 144 && (block as ComposeComposer).isSkipping()) {
                    block.skipToGroupEnd()
                } else {
                    val context = viewModel as ContactSaver
                    val navController = cardIndex as SafeClosable
                    // The last two arguments shift the query's changed bits into the row's
                    // first-parameter slot, e.g. 144 shr 3 is 18, and masking with 0xe leaves 2.
                    SearchResultRowKt.SearchResultRow(queryString, a_2.e(c, false, LocationSaver(context, queryString, navController, 12), 7), null, null, null, false, null, null, false, false, block, changedFlags shr 3 and 0xe, 1020)
                }
                return unit
            }
            4 -> {
                val locationInfo = outer as GeoLocation
                val block = route as Composer
                (i as Number).toInt()
                // The row label is the location's toString output; no changed flags are computed
                // here, so 0 is passed as the row's flags.
                val queryString = locationInfo.toString()
                val context = viewModel as LocationPicker
                val navController = cardIndex as SafeClosable
                SearchResultRowKt.SearchResultRow(queryString, a_2.e(c, false, LocationSaver(context, locationInfo, navController, 14), 7), null, null, null, false, null, null, false, false, block, 0, 1020)
                return unit
            }
            5 -> {
                val block = route
                val it = block as ComposeComposer
                // The group opened here must be closed by end(false) before DiscountsScreen is
                // called, so start and end calls stay paired.
                it.startReplaceableGroup(-1614864554)
                val viewModelStoreOwner = ViewModelOwnerLocal.current(it)
                // With no ViewModelStoreOwner in composition this case throws
                // IllegalStateException through error.
                if (viewModelStoreOwner == null) {
                    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                }
                val key = SupportAppHelpers.defaultExtras(viewModelStoreOwner, it)
                val scopeOwner = KoinScope.current(it)
                // The view model is looked up by class in the owner's viewModelStore, using
                // default extras and the scope read from KoinScope.current.
                val active = AppHelpers.resolveViewModel(DiscountsViewModel::class, viewModelStoreOwner.viewModelStore, null, key, null, scopeOwner, null)
                it.end(false)
                val viewModel2 = active as DiscountsViewModel
                val context = viewModel as Context
                val navController = cardIndex as NavController
                val callback3 = ProviderIdCallback(viewModel2, navController, context, 29)
                DiscountsScreensKt.DiscountsScreen(0, it, LoginNavAction(navController, 23), callback3)
                return unit
            }
            6 -> {
                val country = outer as Country
                val block = route as Composer
                var changedFlags = (i as Number).toInt()
                if (changedFlags and 0x70 == 0) {
                    // Same changed-bit merge as case 3, applied to the country argument.
                    changedFlags = changedFlags or if ((block as ComposeComposer).changed(country)) 32 else 16
                }
                if (changedFlags and 0x2d1 == 144 && (block as ComposeComposer).isSkipping()) {
                    block.skipToGroupEnd()
                } else {
                    val active = SelectionIndicator.RADIO_BUTTON
                    val viewModel2 = viewModel as CountryPicker
                    val id = viewModel2.state().selectedCountry
                    // A row is selected only when the picker holds a selected country whose
                    // countryGeoId equals this row's; a null selection leaves every row
                    // unselected.
                    val selected = id != null && (country).countryGeoId == (id).countryGeoId
                    val navController = cardIndex as SafeClosable
                    val active2 = a_2.e(c, false, LocationSaver(viewModel2, country, navController, 16), 7)
                    ComposeUi.SelectableRow(active, (country).name, selected, active2, null, null, null, null, false, false, block, 6, 1008)
                }
                return unit
            }
            7 -> {
                val content = v as Pair<*, *>
                val f = (outer as Dp).value
                val block = route as Composer
                var changedFlags = (i as Number).toInt()
                val firstValue = 4
                val secondValue = 2
                // This case tracks the Pair in bits 1 to 3: 4 when changed, 2 when unchanged; an
                // incoming 16 with an unchanged pair becomes 18.
                if (changedFlags and 0b1110 == 0) {
                    changedFlags = changedFlags or if ((block as ComposeComposer).changed(content)) firstValue else secondValue
                }
                // Masking with 0x5b keeps bits 1, 2, 8, 16 and 64, so 18 means only 2 and 16 are
                // set, and the card is skipped only then and only while the composer is skipping.
                if ((changedFlags and 0x5b == 18) && (block as ComposeComposer).isSkipping()) {
                    block.skipToGroupEnd()
                } else {
                    // The Pair must hold a ProviderModel first and a BenefitModel second, or the
                    // casts throw.
                    val provider = (content).first as ProviderModel
                    val benefit = content.second as BenefitModel
                    val g = d_2.l(c, f)
                    val callback = cardIndex as Function1<*, *>
                    // Loading state comes from the FutureData in host, clicks reach the callback
                    // in navController through ProviderDetailOpen with this provider, and
                    // BenefitModel's stable flag is shifted left by 3 so it sits in the second
                    // parameter's slot.
                    DiscountComponentsKt.ProviderBenefitCard(provider, benefit, g, ProviderDetailOpen(callback, provider), (viewModel as FutureData).isLoading(), block, ProviderModel.`$stable` or (BenefitModel.`$stable` shl 3), 0)
                }
                return unit
            }
            8 -> {
                val item = outer as News
                val block = route as Composer
                var changedFlags = (i as Number).toInt()
                if ((changedFlags and 0x70) == 0) {
                    changedFlags = changedFlags or if ((block as ComposeComposer).changed(item)) 32 else 16
                }
                if ((changedFlags and 0x2d1 == 144) && (block as ComposeComposer).isSkipping()) {
                    block.skipToGroupEnd()
                } else {
                    val composer = block as ComposeComposer
                    composer.startReplaceableGroup(261592433)
                    val onItemClick = viewModel as Function1<*, *>
                    // Rebuild the click action only when the callback or the item changed
                    val invalid = composer.changed(onItemClick) or ((changedFlags and 0x70) == 32)
                    var remembered = composer.rememberedValue()
                    // The Empty sentinel means nothing is stored yet, so the first composition
                    // always builds the action even when neither input changed.
                    if (invalid || remembered === empty) {
                        remembered = ItemClickAction(onItemClick, 3, item)
                        composer.updateRememberedValue(remembered)
                    }
                    val observerParam = remembered as () -> Unit
                    composer.end(false)
                    val details = a_2.e(c, false, observerParam, 7)
                    val action = cardIndex as ResourceLookup
                    // Labels come from the ResourceLookup in navController; shr 3 and 0xe moves
                    // the item's changed bit into NewsItem's first slot, e.g. 32 becomes 4.
                    NewsItemKt.NewsItem(item, details, action.labels, false, composer, changedFlags shr 3 and 0xe, 8)
                }
                return unit
            }
            9 -> {
                // Forwards the index, the element at that index in the list held by navController,
                // the composer and the shifted flags to the four-argument function in host; an
                // index past the list's end throws IndexOutOfBoundsException.
                val index = (outer as Number).toInt()
                val block = route
                val intValue = (i as Number).toInt()
                (viewModel as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(index, (cardIndex as List<*>)[index], block, intValue shr 3 and 0xe)
                return unit
            }
            else -> {
                val owner = outer as NavBackStackEntry
                val block = route
                val it = block as ComposeComposer
                it.startReplaceableGroup(-2018958335)
                val active = viewModel as () -> Unit
                // The launch block is rebuilt only when the callback in host changes or nothing is
                // stored yet, then handed to launchedEffect with Unit as its key.
                val original = it.changed(active)
                var newValue = it.rememberedValue()
                if (original || newValue === empty) {
                    newValue = LaunchEffectBlock(active, null)
                    it.updateRememberedValue(newValue)
                }
                val observerParam = newValue as Function2<*, *, *>
                it.end(false)
                ChangedBits.launchedEffect(it, observerParam, unit)
                val controller = owner.arguments
                // Missing arguments and a missing tab argument both give the empty string as the
                // key.
                val key = if (controller != null) {
                    val tabRoute = TabRoutes.route
                    controller.getString("tab") ?: ""
                } else {
                    ""
                }
                // firstOrNull gives null when no MainTab has a matching tabKey, and that null is
                // passed on to TabsScreen unchanged.
                val data = MainTab.values().firstOrNull {
                    it.tabKey == key
                }
                // The navController field is used here as a no-argument callback and handed to
                // TabsScreen.
                val navController = cardIndex as () -> Unit
                SharedHelpers.TabsScreen(data, navController, it, 0, 0)
                return unit
            }
        }
    }
}
