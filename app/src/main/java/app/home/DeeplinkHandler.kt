/*
 * Turns a pending deeplink into navigation when the main screen first navigates. It switches to
 * the matching tab and, for detail-level targets, posts an Event describing the inner screen into
 * a state holder. Login and registration links branch on the logged user type, while URL and card
 * links call out instead of navigating.
 */
package app.home

import app.event.Event
import app.more.ProfileNavigation
import app.navigation4.NewsDetail
import app.support.openUrl
import timber.log.Timber
import cz.mitalor.core.common.domain.model.Deeplink
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.ui.domain.model.DeeplinkEvent
import discounts.DetailBenefit
import discounts.DisplayBenefitList
import discounts.DisplayLimitedOffers

suspend fun ScreenDependencies.handleDeeplink(
    isFirstNavigation: Boolean,
    deeplinkEvent: DeeplinkEvent?,
) {
    // Deeplinks are handled only on the first navigation and only when consume() returns true; in
    // every other case the function returns without effect.
    if (isFirstNavigation) {
        if (deeplinkEvent != null && deeplinkEvent.consume()) {
            Timber.d("Launching Deeplink: ${deeplinkEvent.deeplink}")
            when (val deeplink = deeplinkEvent.deeplink) {
                Deeplink.Default -> {
                    navigation.navigateTo(Destination.HOME)
                }

                is Deeplink.DisplayBenefitDetail -> {
                    // Switches to the discounts tab first, then posts the detail target as an
                    // Event in stateSecond.
                    navigation.navigateTo(Destination.DISCOUNTS)
                    stateSecond.value = Event(DetailBenefit(deeplink.benefitId.toLong()))
                }

                is Deeplink.DisplayBenefitList -> {
                    navigation.navigateTo(Destination.DISCOUNTS)
                    stateSecond.value = Event(
                        DisplayBenefitList(
                            deeplink.categoryId,
                            deeplink.categoryName,
                            deeplink.geoPath,
                            deeplink.location,
                        )
                    )
                }

                is Deeplink.DisplayLimitedOffers -> {
                    navigation.navigateTo(Destination.DISCOUNTS)
                    stateSecond.value = Event(
                        DisplayLimitedOffers(
                            deeplink.geoPath,
                            deeplink.location,
                        )
                    )
                }

                is Deeplink.DisplayNews -> {
                    navigation.navigateTo(Destination.HOME)
                    // News detail goes through stateFirst after the home tab is selected, unlike
                    // the discount targets, which use stateSecond.
                    stateFirst.value = Event(NewsDetail(deeplink.newsId))
                }

                Deeplink.DisplayProfile -> {
                    navigation.navigateTo(Destination.MORE)
                    stateThird.value = Event(ProfileNavigation.Profile)
                }

                is Deeplink.OpenUrl -> {
                    // Opened through scope, not by navigation, so no tab is switched here.
                    scope.openUrl(deeplink.url)
                }

                Deeplink.ShowCard -> {
                    onAction()
                }

                Deeplink.Login -> {
                    // A logged USER only lands on home; any other user type is asked to sign in.
                    if (viewModel.getLoggedUserType() == LoggedUserType.USER) {
                        navigation.navigateTo(Destination.HOME)
                    } else {
                        viewModel.requestSignIn()
                    }
                }

                is Deeplink.Registration -> {
                    if (viewModel.getLoggedUserType() == LoggedUserType.USER) {
                        navigation.navigateTo(Destination.HOME)
                    } else {
                        // The person's name and ISIC number travel as a Pair into the registration
                        // request.
                        viewModel.requestRegistration(Pair(deeplink.personName, deeplink.isicNumber))
                    }
                }

                else -> Unit
            }
        }
    }
}
