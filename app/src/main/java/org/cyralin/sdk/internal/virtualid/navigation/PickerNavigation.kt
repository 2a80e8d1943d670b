/*
 * Adds a yes/no back-stack query about card verification and a move to cropping that carries a
 * photo path.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface PickerNavigation : BaseNavigation {
   fun isVerifyCardInBackStack(caller: Fragment): Boolean
   fun toCropPhoto(caller: Fragment, photoPath: String)
}
