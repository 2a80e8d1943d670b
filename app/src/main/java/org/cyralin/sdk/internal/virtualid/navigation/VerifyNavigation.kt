/*
 * Adds one forward move whose target depends on the hasPhoto flag the caller passes.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface VerifyNavigation : BaseNavigation {
   fun toVerifyOrPicker(caller: Fragment, hasPhoto: Boolean)
}
