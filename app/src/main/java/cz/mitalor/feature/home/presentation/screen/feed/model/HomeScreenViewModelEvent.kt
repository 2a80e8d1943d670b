/*
 * Home screen view model events; the only subtype asks to open a card-order link.
 */
package cz.mitalor.feature.home.presentation.screen.feed.model

sealed class HomeScreenViewModelEvent {

  data class OpenCardOrderLink(
    val link: String,
  ) : HomeScreenViewModelEvent()

}
