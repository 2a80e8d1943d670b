/*
 * Adds a move to photo validation that hands along the photo's file path.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface PhotoNavigation : BaseNavigation {
   fun toValidatePhoto(caller: Fragment, photoPath: String)
}
