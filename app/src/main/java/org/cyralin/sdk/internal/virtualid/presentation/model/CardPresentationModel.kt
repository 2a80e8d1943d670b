/*
 * Holds what a card view needs: its bitmap, display flags and a type string.
 */
package org.cyralin.sdk.internal.virtualid.presentation.model

import android.graphics.Bitmap

internal data class CardPresentationModel(
   val bitmap: Bitmap,
   val shouldShowGif: Boolean,
   val isExpired: Boolean,
   val isVertical: Boolean,
   val type: String
)
