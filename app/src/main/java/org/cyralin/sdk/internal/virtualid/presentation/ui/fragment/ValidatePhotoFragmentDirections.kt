/*
 * Offers one navigation action that passes no arguments and is identified only by its action id.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.cyralin.sdk.R

public class ValidatePhotoFragmentDirections private constructor() {
    public companion object {
        public fun actionToValidatePhoto(): NavDirections =
                ActionOnlyNavDirections(R.id.from_crop_to_validate_photo_to_card)
    }
}
