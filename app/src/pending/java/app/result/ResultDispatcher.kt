/*
 * Routes an activity result by kind. Kind 0 passes the raw result to whatever function the State
 * holds at delivery time. Any other kind expects an ActivityResult and a cropping holder, and
 * either hands a Uri to the crop activity or cancels and closes it.
 */
package app.result

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import chooser.ProviderListStateHolder
import com.canhub.cropper.CropImageActivity
import crop.CropResultListener

class ResultDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as State<(Any?) -> Any?>
                // The value is read when the result arrives, so a callback replaced after
                // registration still gets the result.
                callback.value.invoke(result)
            }
            else -> {
                // A ClassCastException is thrown if result or target has another type.
                val activityResult = result as ActivityResult
                val token = target as ProviderListStateHolder
                val callback = token.resultListener as CropResultListener
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Without data in the result, the holder's own uri is used.
                    val uri: Uri? = activityResult.data?.data ?: token.outputUri as Uri?
                    (callback.activity as CropImageActivity).g(uri)
                } else {
                    // Any code other than RESULT_OK, canceled included, closes the activity with
                    // RESULT_CANCELED.
                    val activity = callback.activity as CropImageActivity
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }
    }
}
