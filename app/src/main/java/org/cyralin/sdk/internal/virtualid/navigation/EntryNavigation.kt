/*
 * Lists three forward moves plus the inherited restart action, each taking the calling Fragment.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import androidx.fragment.app.Fragment

internal interface EntryNavigation : BaseNavigation {
   fun toVerifyCard(caller: Fragment)
   fun toCard(caller: Fragment)
   fun toPhotoPicker(caller: Fragment)
}
