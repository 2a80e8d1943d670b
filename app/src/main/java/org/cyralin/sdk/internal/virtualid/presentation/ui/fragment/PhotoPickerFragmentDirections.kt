/*
 * Describes the navigation action from the photo picker to the crop screen, carrying the photo
 * path as a "photoPath" string.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import org.cyralin.sdk.R

public class PhotoPickerFragmentDirections private constructor() {
    public data class FromPickerToCropPhoto(
        public val photoPath: String
    ) : NavDirections {
        public override val actionId: Int = R.id.from_picker_to_crop_photo

        /**
         * A new Bundle is built on every read, so callers never share one instance.
         */
        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("photoPath", this.photoPath)
                return result
            }
    }

    public companion object {
        public fun actionFromPickerToCropPhoto(photoPath: String): NavDirections =
                FromPickerToCropPhoto(photoPath)
    }
}
