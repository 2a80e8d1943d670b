/*
 * Pairs a profile with an optional bitmap image, which defaults to null.
 */
package cz.mitalor.core.network.domain.model

import android.graphics.Bitmap

data class IsicProfileWithImage(
    val isicProfile: IsicProfile,
    val image: Bitmap? = null
)
