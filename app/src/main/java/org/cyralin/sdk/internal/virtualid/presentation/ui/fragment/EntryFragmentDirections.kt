/*
 * Provides argument-free navigation actions from the entry screen to the photo picker, the card
 * screen and card verification, each wrapping only its action id.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.cyralin.sdk.R

public class EntryFragmentDirections private constructor() {
  public companion object {
    public fun toPhotoPicker(): NavDirections =
        ActionOnlyNavDirections(R.id.from_entry_to_photo_picker)

    public fun toCard(): NavDirections = ActionOnlyNavDirections(R.id.from_entry_to_card)

    public fun toVerifyCard(): NavDirections = ActionOnlyNavDirections(R.id.from_entry_to_verify_card)
  }
}
