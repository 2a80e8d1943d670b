/*
 * Declares the restart action that the other navigation interfaces here inherit, given the calling
 * Fragment.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface BaseNavigation {
   fun startOver(caller: Fragment)
}
