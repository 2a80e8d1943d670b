/*
 * Lists the user actions the home screen can report as a sealed hierarchy, so a `when` over them
 * can be exhaustive. Actions without arguments are singleton objects, and actions that carry data
 * are data classes.
 */
package cz.mitalor.feature.home.presentation.screen.feed.model

import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import cz.mitalor.feature.home.domain.model.News

sealed class HomeScreenEvent {
    object FeedCardInfoClicked : HomeScreenEvent()
    object ProfileCardInfoClicked : HomeScreenEvent()
    object ProfileCardRenewalClicked : HomeScreenEvent()
    object GuestCTASignIn : HomeScreenEvent()
    object GuestCTARegisterCard : HomeScreenEvent()
    object RetryDownloadingProfile : HomeScreenEvent()
    object AddProfileImage : HomeScreenEvent()
    object SeeMoreNews : HomeScreenEvent()
    object ShowMap : HomeScreenEvent()
    data class CopyToClipboard(
        val text: String
    ) : HomeScreenEvent()
    data class OpenProviderDetail(
        val provider: ProviderModel
    ) : HomeScreenEvent()
    /**
     * With no arguments, this asks for ALL_OFFERS with RECOMMENDED sorting and the location filter
     * turned on.
     */
    data class OpenProviderList(
        val displayOption: ProviderDisplayOption = ProviderDisplayOption.ALL_OFFERS,
        val sorting: ProviderSorting = ProviderSorting.RECOMMENDED,
        val useLocationFilter: Boolean = true,
    ) : HomeScreenEvent()
    data class OpenNewsDetail(
        val news: News
    ) : HomeScreenEvent()
    /**
     * Unlike OpenProviderDetail, this carries only the provider id and not the whole
     * ProviderModel.
     */
    data class ToggleFavoriteProvider(
        val providerId: Long
    ) : HomeScreenEvent()
}
