/*
 * Holds the home feed screen's state as one immutable value.
 */
package cz.mitalor.feature.home.presentation.screen.feed.model

import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import cz.mitalor.feature.home.domain.model.Feed

/**
 * By default the theme flavour is ISIC, profile and feed are both FutureData.Loading, and
 * renewalCardUrlAvailable is false.
 */
data class HomeScreenState (
    val themeFlavour: ThemeFlavour = ThemeFlavour.ISIC,
    val profile: FutureData<IsicProfileWithImage> = FutureData.Loading(),
    val feed: FutureData<Feed> = FutureData.Loading(),
    val renewalCardUrlAvailable: Boolean = false
)
