/*
 * Lets the user crop, rotate and confirm a photo, then hands the cropped bitmap to
 * PhotoUploadPresenter for upload and reacts to its results through the PhotoUploadVista methods.
 * ViewNavigator switches between a cropper page and a preview page: the OK button moves forward,
 * and the left button or hardware back moves backward. Each presenter result is logged by Tracker
 * and then shown in a dialog whose buttons retry, open support, ask for a retake or finish.
 * Loading and dialog work goes through runOrPend with the current foreground state, and onResume
 * drains the pending queue.
 */
package com.cyralin.app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.analytics.events.profile.PhotoUploadError
import com.cyralin.app.analytics.events.profile.PhotoUploadSuccess
import com.cyralin.app.dagger.components.DaggerUserComponent
import com.cyralin.app.databinding.ActivityPhotoUploadBinding
import com.cyralin.app.extensions.finishWithResult
import com.cyralin.app.extensions.getSupportFragmentManager
import com.cyralin.app.extensions.isInForeground
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.startActivityOptionallyFinish
import com.cyralin.app.intent.PhotoUploadIntent
import com.cyralin.app.intent.PhotoUploadResultIntent
import com.cyralin.app.intent.SupportIntent
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.presenters.PhotoUploadPresenter
import com.cyralin.app.ui.fragments.dialog.PhotoUploadFailedDialog
import com.cyralin.app.ui.fragments.dialog.PhotoUploadInvalidDialog
import com.cyralin.app.ui.fragments.dialog.SimpleOkDialogFragment
import com.cyralin.app.util.HasPendingTasks
import com.cyralin.app.util.PendingTasksManager
import com.cyralin.app.util.drainPendingTasks
import com.cyralin.app.util.runOrPend
import com.cyralin.app.vista.PhotoUploadVista
import icepick.State
import java.io.File
import kotlin.math.abs
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_photo_upload)
class PhotoUploadActivity : PresenterToolbarActivity<PhotoUploadPresenter>(), PhotoUploadVista,
    HasPendingTasks {
    /**
     * Holds the work that runOrPend defers; it is created on first access.
     */
    override val pendingTasksManager by lazy { PendingTasksManager() }
    private val photoUploadTracker by lazy { Tracker() }
    /**
     * Gives lambdas and inner classes a name for the activity itself, where a bare this inside
     * apply or with would mean that block's receiver.
     */
    val self: PhotoUploadActivity
        get() = this

    @JvmField
    @State
    var photoUploadAttempts = 0

    private lateinit var binding: ActivityPhotoUploadBinding
    lateinit var presenter: PhotoUploadPresenter
    private lateinit var navigator: ViewNavigator
    private var rotateMenuItem: MenuItem? = null

    /**
     * Read from the cropper on every access, so the preview, each upload and each retry use the
     * crop and rotation as they stand at that moment.
     */
    private val croppedBitmap: Bitmap
        get() = binding.imageCropper.croppedImage

    override fun getActivity(): Activity = self

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPhotoUploadBinding>(this, R.layout.activity_photo_upload)
        navigator = ViewNavigator()

        val uploadIntent = PhotoUploadIntent(intent)
        photoUploadAttempts = uploadIntent.attempts
        // With no path in the intent, loadImage is skipped and no image reaches the cropper.
        val photo = uploadIntent.photoPath?.let {
            File(it)
        }

        binding.leftButton.setOnClickListener { navigator.onBack() }
        binding.okButton.setOnClickListener { navigator.onNext() }
        binding.bottomLayout.gone()

        // Animates the layout changes that follow in the root view, such as the page switch made
        // by loadImage.
        TransitionManager.beginDelayedTransition(binding.root as android.view.ViewGroup)

        photo?.let {
            navigator.loadImage(it)
        }
    }

    override fun inject() {
        super.inject()
        DaggerUserComponent.builder()
            .appComponent(ISICApplication.getComponent(this))
            .build()
            .inject(this)
    }

    /**
     * Returns the Dagger-injected presenter, so inject() must have run first; reading the lateinit
     * field earlier throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): PhotoUploadPresenter {
        return presenter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edit_photo, menu)
        // Kept so ViewNavigator can toggle rotation per page; it is null until the menu exists,
        // hence the safe calls there.
        rotateMenuItem = menu?.findItem(R.id.menu_rotate)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_rotate -> {
                rotateImage()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the work that showLoading and the dialog methods deferred through runOrPend while
        // the activity was not in the foreground.
        drainPendingTasks()
    }

    override fun showLoading(visible: Boolean) {
        runOrPend(isInForeground()) {
            super.setLoading(visible)
        }
    }

    override fun showUploadError(serverError: ServerError) {
        with(photoUploadTracker) {
            reportError(serverError.errorCode, serverError.message)
        }
        showPhotoUploadFailureDialog(serverError.message, true)
    }

    override fun showPhotoUploadSuccess() {
        // The success event is sent at once, while the dialog itself may wait for the foreground.
        photoUploadTracker.reportSuccess(photoUploadAttempts)
        runOrPend(isInForeground()) {
            showUploadSuccessDialog()
        }
    }

    override fun showPhotoUploadFailure(customError: CustomServerError) {
        with(photoUploadTracker) {
            trackError(customError.errorCode, customError.message)
        }
        showPhotoUploadFailureDialog(customError.message, true)
    }

    override fun showCustomServerError(customError: CustomServerError) {
        with(photoUploadTracker) {
            trackError(customError.errorCode, customError.message)
        }
        // Every code except -162 asks for a new photo through the invalid-photo dialog; -162 gets
        // the failure dialog with retry and support.
        if (customError.errorCode != -162) {
            showPhotoInvalidDialog(customError.message)
        } else {
            showPhotoUploadFailureDialog(customError.message, true)
        }
    }

    override fun showNoConnectionError() {
        val errorMessage = getString(R.string.error_no_internet_connection)
        with(photoUploadTracker) {
            reportErrorMessage(errorMessage)
        }
        // With canRetry false only the support action is left out; the retry and negative
        // callbacks are still set.
        showPhotoUploadFailureDialog(errorMessage, false)
    }

    override fun showUnknownError() {
        val errorMessage = getString(R.string.unknown_error)
        with(photoUploadTracker) {
            reportErrorMessage(errorMessage)
        }
        showPhotoUploadFailureDialog(errorMessage, false)
    }

    override fun showPhotoRejected(customError: CustomServerError) {
        // Wraps the rejection as a ServerError with code 0, using the custom message resolved
        // against this activity, so it is logged and shown like any upload error.
        showUploadError(ServerError(0, customError.getCustomMessage(this)))
    }

    override fun onBackPressed() {
        // Back follows the same page logic as the left button instead of closing the activity
        // directly.
        navigator.onBack()
    }

    private fun rotateImage() {
        binding.imageCropper.rotateImage(90)
    }

    /**
     * Passes result code 0, which equals Activity.RESULT_CANCELED, and the attempt count plus one;
     * for example, a screen launched with attempts 1 returns 2. The flag tells the caller whether
     * to take a new photo.
     */
    private fun finishWithResult(retakePhoto: Boolean = false) {
        finishWithResult(
            0,
            PhotoUploadResultIntent(
                retakePhoto,
                ++photoUploadAttempts
            )
        )
    }

    private fun showPhotoUploadFailureDialog(message: String, canRetry: Boolean) {
        runOrPend(isInForeground()) {
            // Typed as Activity so the extension is used instead of the activity's own member
            val fragmentManager = (this as Activity).getSupportFragmentManager()
            val tag = "tag-upload-failed-dialog"

            // Looks up a dialog with this tag first, so one restored by the fragment manager is
            // reused instead of a second one being stacked over it.
            @Suppress("UNCHECKED_CAST")
            val dialogFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
                ?: PhotoUploadFailedDialog.newInstance(self, message, canRetry)

            (dialogFragment as PhotoUploadFailedDialog).apply {
                // Callbacks are set on every call, so a reused dialog is bound to the current
                // activity; this action uploads the current crop again.
                setAction1Callback {
                    createPresenter().uploadProfilePhoto(croppedBitmap)
                    return@setAction1Callback true
                }
                // The support action is wired only for retryable failures.
                if (canRetry) {
                    setAction2Callback {
                        startActivityOptionallyFinish(SupportIntent(context), true)
                        return@setAction2Callback true
                    }
                }
                // Dismissing ends the activity with result code 0 and an incremented attempt
                // count.
                setNegativeCallback {
                    finishWithResult()
                    return@setNegativeCallback true
                }
            }

            // Skips show for a dialog the fragment manager already holds.
            if (!dialogFragment.isAdded) {
                dialogFragment.show(fragmentManager, tag)
            }
        }
    }

    private fun showPhotoInvalidDialog(message: String) {
        runOrPend(isInForeground()) {
            // Typed as Activity so the extension is used instead of the activity's own member
            val fragmentManager = (this as Activity).getSupportFragmentManager()
            val tag = "tag-photo-invalid-dialog"

            @Suppress("UNCHECKED_CAST")
            val dialogFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
                ?: PhotoUploadInvalidDialog.newInstance(self, message)

            (dialogFragment as PhotoUploadInvalidDialog).apply {
                setAction1Callback {
                    // true asks the caller for a retake; the negative action returns with the flag
                    // left false.
                    finishWithResult(true)
                    return@setAction1Callback true
                }
                setNegativeCallback {
                    finishWithResult()
                    return@setNegativeCallback true
                }
            }

            if (!dialogFragment.isAdded) {
                dialogFragment.show(fragmentManager, tag)
            }
        }
    }

    private fun showUploadSuccessDialog() {
        runOrPend(isInForeground()) {
            // Typed as Activity so the extension is used instead of the activity's own member
            val fragmentManager = (this as Activity).getSupportFragmentManager()
            val tag = "tag-upload-success-dialog"

            @Suppress("UNCHECKED_CAST")
            val dialogFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
                ?: SimpleOkDialogFragment.newInstance(
                    getString(R.string.label_dialog_upload_photo_success),
                    getString(R.string.label_dialog_upload_photo_success_desc)
                )

            (dialogFragment as SimpleOkDialogFragment).apply {
                // Both confirming and cancelling finish with RESULT_OK; an Int argument picks the
                // imported finishWithResult extension, not the private Boolean overload.
                positiveListener = {
                    finishWithResult(Activity.RESULT_OK)
                }
                cancelListener = {
                    finishWithResult(Activity.RESULT_OK)
                }
            }
            if (!dialogFragment.isAdded) {
                dialogFragment.show(fragmentManager, tag)
            }
        }
    }

    /**
     * Stored in binding.page, which ViewNavigator reads back to decide what next and back do.
     */
    enum class Page {
        CROPPER,
        PREVIEW
    }

    /**
     * Next on the cropper shows the preview, and next on the preview uploads; back on the preview
     * returns to the cropper, and back on the cropper ends the activity.
     */
    private inner class ViewNavigator {
        private fun showCropper() {
            binding.page = Page.CROPPER
            rotateMenuItem?.isVisible = true
        }

        private fun showPreview() {
            binding.page = Page.PREVIEW
            rotateMenuItem?.isVisible = false
            // The preview takes a fresh crop each time it opens, so going back, re-cropping and
            // moving forward again updates it.
            with(binding.previewImage) {
                setImageBitmap(croppedBitmap)
            }
        }

        fun onNext() {
            if (binding.page == Page.PREVIEW) {
                createPresenter().uploadProfilePhoto(croppedBitmap)
            } else {
                showPreview()
            }
        }

        fun onBack() {
            if (binding.page == Page.CROPPER) {
                // Passes result code 0 to the imported extension rather than going through the
                // private overload that adds the attempt count.
                finishWithResult(0)
            } else {
                showCropper()
            }
        }

        /**
         * Shows the cropper page first, locks the crop frame to 3 by 4, then loads the file
         * asynchronously through a file Uri.
         */
        fun loadImage(image: File) {
            with(binding.imageCropper) {
                showCropper()
                setAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y)
                setImageUriAsync(Uri.fromFile(image))
            }
        }
    }

    /**
     * Every error becomes a PhotoUploadError event, and only the codes listed in trackScreenError
     * also record a screen view.
     */
    private inner class Tracker {
        private fun trackScreenError(errorCode: Int) {
            // Unlisted codes, including -162, map to null and return without a screen view.
            val resId = when (errorCode) {
                -159 -> R.string.analytics_screen_gv_error_invalid_photo
                -160 -> R.string.analytics_screen_gv_server_error
                -163 -> R.string.analytics_screen_gv_error_multiface
                -164 -> R.string.analytics_screen_gv_error_confidence
                -165 -> R.string.analytics_screen_gv_error_headwear
                -166 -> R.string.analytics_screen_gv_error_roll_tilt_pan_invalid
                -167 -> R.string.analytics_screen_gv_error_not_centered
                -168 -> R.string.analytics_screen_gv_error_black_white
                -169 -> R.string.analytics_screen_gv_error_safe_search
                -170 -> R.string.analytics_screen_gv_error_sunglasses
                else -> null
            } ?: return

            getTracker(self).track(ScreenView(getString(resId), self))
        }

        /**
         * Used for CustomServerError results; ServerError and message-only errors skip the screen
         * view.
         */
        fun trackError(errorCode: Int, errorMessage: String) {
            trackScreenError(errorCode)
            reportError(errorCode, errorMessage)
        }

        fun reportError(errorCode: Int, errorMessage: String) {
            // The sign is dropped, so code -163 is logged as 163, and the code 0 from
            // showPhotoRejected stays 0.
            getTracker(self).track(PhotoUploadError(abs(errorCode), errorMessage))
        }

        fun reportErrorMessage(errorMessage: String) {
            // Only the message is passed; the code takes the default that PhotoUploadError
            // defines.
            getTracker(self).track(PhotoUploadError(
                errorMessage = errorMessage
            ))
        }

        fun reportSuccess(photoUploadAttempts: Int) {
            getTracker(self).track(PhotoUploadSuccess(photoUploadAttempts))
        }
    }

    private companion object {
        /**
         * Crop frame proportions given to setAspectRatio, width 3 to height 4.
         */
        const val ASPECT_RATIO_X = 3
        const val ASPECT_RATIO_Y = 4

    }
}
