package app.crop.listeners

import android.net.Uri
import com.canhub.cropper.CropImageActivity

/**
 * Receives the result of picking an image from the gallery or of taking a picture with the camera.
 *
 * @property cropImageActivity The [CropImageActivity] instance associated with this listener.
 * @property kind 0 for a picked image [Uri], any other value for a camera capture result.
 */
class CropResultListener(
    val cropImageActivity: CropImageActivity,
    val kind: Int,
) : f.b_2<Any?> {
    /**
     * Called when the picked image or the camera result is available.
     *
     * Hands the picked image, the captured image on success or `null` on failure to the activity.
     *
     * @param result The picked image [Uri] or whether the camera capture succeeded.
     */
    override fun onActivityResult(result: Any?) {
        // Any kind other than 0 is read as a camera capture result.
        val cropImageActivity = cropImageActivity

        when (kind) {
            // A null Uri is passed on unchanged.
            0 ->
                cropImageActivity.onPickImageResult(result as Uri?)

            else -> {
                // The cast throws if the result is null or not a Boolean.
                val result = result as Boolean
                if (result) {
                    // Whatever latestTmpUri holds when the result arrives is handed over.
                    cropImageActivity.onPickImageResult(cropImageActivity.latestTmpUri)
                } else {
                    cropImageActivity.onPickImageResult(null)
                }
            }
        }
    }
}
