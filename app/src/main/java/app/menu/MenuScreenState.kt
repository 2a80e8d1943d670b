/*
 * Menu screen state: the profile with its image, null when absent, plus a loading flag.
 */
package app.menu

import cz.mitalor.core.network.domain.model.IsicProfileWithImage

data class MenuScreenState(
    val isicProfile: IsicProfileWithImage?,
    val isLoading: Boolean
)
