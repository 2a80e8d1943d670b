package feature.home.ui

import cz.mitalor.core.network.domain.model.IsicProfileWithImage

/** The profile screen's state: loading, the loaded profile, or a failed load. */
sealed class ScreenState

object Loading : ScreenState()

class Loaded(val profile: IsicProfileWithImage) : ScreenState()

object LoadFailed : ScreenState()
