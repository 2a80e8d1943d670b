/*
 * Adds a move onward after cropping to the inherited restart action, passing the calling Fragment.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface CardNavigation : BaseNavigation {
   fun toCardAfterCrop(caller: Fragment)
}
