package app.crop.listeners

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

/**
 * A listener for key events during the image cropping process.
 *
 * This class implements the [DialogInterface.OnKeyListener] interface to handle key events
 * that occur while the user is interacting with the crop activity.
 *
 * @property cropImageActivity The [CropImageActivity] instance associated with this listener.
 */
class CropCancelKeyListener(val cropImageActivity: CropImageActivity) : DialogInterface.OnKeyListener {
    /**
     * Called when a key event occurs with this listener.
     *
     * Releasing the back button cancels the cropping operation.
     *
     * @param dialog The dialog interface in which the key event occurred.
     * @param keyCode The key code of the key that was pressed.
     * @param event The key event object.
     * @return Always `true`, so every key event is consumed.
     */
    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the release of back cancels, so the press event alone does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            cropImageActivity.setResult(Activity.RESULT_CANCELED)
            cropImageActivity.finish()
            cropImageActivity.finish()
        }
        // Returning true for every key, back included, stops the dialog from handling any key
        // itself, so cancelling happens only through the branch above.
        return true
    }
}
