/*
 * Builds the navigation action from the crop screen to photo validation, carrying the photo path
 * as its only argument under the key photoPath.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import org.cyralin.sdk.R

public class CropFragmentDirections private constructor() {
  private data class FromCropToValidatePhoto(
    public val photoPath: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.from_crop_to_validate_photo

    override public val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so callers never share one instance.
        val result = Bundle()
        result.putString("photoPath", this.photoPath)
        return result
      }
  }

  public companion object {
    public fun toValidatePhoto(photoPath: String): NavDirections =
        FromCropToValidatePhoto(photoPath)
  }
}
