/*
 * Dialog that lets the user take a photo or choose one from the gallery, then uploads it. The
 * chosen strategy lives in a restored field, and getPicker rebuilds the matching PhotoPicker on
 * demand. A successful pick loads the image in the background and launches the upload screen for a
 * result. An upload cancelled with a retry request keeps the dialog open and records the attempt
 * count for the next upload; any other outcome finishes the dialog with that result code.
 */
package com.cyralin.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.base.BaseActivity
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.intent.PhotoUploadIntent
import com.cyralin.app.intent.PhotoUploadResultIntent
import com.cyralin.app.ui.fragments.dialog.PermissionRationaleMessage
import com.cyralin.app.ui.fragments.dialog.base.AbsViewHolder
import com.cyralin.app.usecase.photopicker.PhotoPicker
import com.cyralin.app.util.SubscriptionManager
import icepick.State
import io.reactivex.schedulers.Schedulers
import nl.jool.isic.R
import permissions.dispatcher.PermissionRequest
import timber.log.Timber

class PhotoPickerDialogActivity : BaseActivity() {
    /**
     * Created on first use and disposed in onDestroy, which drops an image load still in progress.
     */
    private val subscriptions by lazy { SubscriptionManager() }

    /**
     * Exposed as a field so the state injector can save and restore it; it stays null until an
     * action is chosen.
     */
    @JvmField
    @State
    var strategy: PhotoPicker.Strategy? = null
    /**
     * Holds the upload attempt count after a retry and is passed to each new upload; inside
     * onActivityResult, the parameter of the same name shadows it.
     */
    private var resultCode = Activity.RESULT_FIRST_USER
    private var picker: PhotoPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_simple_actions)
        setFinishOnTouchOutside(false)

        val viewHolder = ViewHolder(findViewById(R.id.content))
        viewHolder.bindText(getString(R.string.label_dialog_profile_add_photo_title),
                getString(R.string.label_dialog_profile_add_photo_desc_1),
                getString(R.string.label_dialog_profile_add_photo_desc_2))
        viewHolder.bindActionOne(getString(R.string.label_dialog_take_picture)) {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_photo_upload, R.string.analytics_event_take_photo_pressed)
            startPicker(PhotoPicker.Strategy.CAMERA)
            false
        }
        viewHolder.bindActionTwo(getString(R.string.label_dialog_choose_from_library)) {
            // The gallery goes through the permission check first, while the camera starts
            // directly.
            selectFromGalleryWithPermissionCheck()
            false
        }
        viewHolder.bindNegative(getString(R.string.general_cancel)) {
            setResult(Activity.RESULT_CANCELED)
            true
        }

        // With no restored strategy, getPicker returns null and nothing is restored.
        getPicker()?.restoreState(savedInstanceState)
    }

    private fun getPicker(): PhotoPicker? {
        val strategy = strategy
        // Builds a new picker only when the strategy has changed, for example from CAMERA to
        // GALLERY; the same strategy reuses the current picker.
        if (strategy != null && picker?.strategy != strategy) {
            picker = PhotoPicker.Factory.create(this, strategy)
        }
        return picker
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getPicker()?.saveState(outState)
    }

    /**
     * Start activity for the user to select a picture.
     */
    private fun startPicker(strategy: PhotoPicker.Strategy) {
        // Set before getPicker so that the picker it builds matches; a null intent starts nothing.
        this.strategy = strategy
        getPicker()?.createIntent()?.let {
            startActivityForResult(it, REQUEST_CODE_PICK)
        }
    }

    /**
     * Called by the permission dispatcher once storage access is granted.
     */
    fun selectFromGallery() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_photo_upload,
                R.string.analytics_event_select_gallery_pressed)
        startPicker(PhotoPicker.Strategy.GALLERY)
    }

    fun showGalleryRationale(request: PermissionRequest) {
        val title = getString(R.string.label_permission_denied_gallery_title)
        val message = getString(R.string.label_permission_denied_photo_gallery_message)
        val rationale = PermissionRationaleMessage.newInstance(title, message)
        rationale.permissionRequest = request
        rationale.showDialog(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick finishes as cancelled. For uploads, only a cancel that carries a retry
        // keeps the dialog open, and every other upload result is passed straight back. Other
        // request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_PICK -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (startPhotoUpload(data)) {
                        return
                    }
                } else {
                    finishWithResult(Activity.RESULT_CANCELED)
                }
            }
            REQUEST_CODE_UPLOAD -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (handleUploadResult(data)) {
                        return
                    }
                }
                finishWithResult(resultCode)
            }
        }
    }

    /**
     * Handle upload action result. When a retry is requested, keep the attempt count and keep
     * the activity open.
     */
    private fun handleUploadResult(data: Intent?): Boolean {
        // Missing data or no retry flag returns false, so the caller finishes with the cancel
        // code.
        if (data != null) {
            val resultIntent = PhotoUploadResultIntent(data)
            if (resultIntent.retry) {
                resultCode = resultIntent.attempts
                return true
            }
        }
        return false
    }

    /**
     * Display progress bar and start the worker task.
     */
    private fun startPhotoUpload(data: Intent?): Boolean {
        // Nothing happens if there is no picker or it yields no image source. Errors are only
        // logged and leave the dialog open; loading shows from subscription until success or
        // error.
        getPicker()?.loadImage(data)?.run {
            val disposable = applyBackgroundSingle(Schedulers.computation())
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe({ path ->
                        // Image is loaded. Launch the upload activity, which returns its result
                        // back to the current activity.
                        val i = PhotoUploadIntent(this@PhotoPickerDialogActivity, path,
                                resultCode)
                        startActivityForResult(i, REQUEST_CODE_UPLOAD)
                    }, { error -> Timber.e(error) })
            subscriptions.addSubscription(disposable)
        }
        return false
    }

    /**
     * Finish activity with an expected result being fulfilled.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onDestroy() {
        subscriptions.disposeAll()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant results to the dispatcher's extension, which goes on to the gallery
        // only when every permission was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private inner class ViewHolder internal constructor(view: View) : AbsViewHolder(view) {

        /**
         * Finishes the dialog when the view holder triggers an action; the cancel action sets
         * RESULT_CANCELED before that.
         */
        override fun onActionTriggered() {
            finish()
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the pick step from the upload step.
         */
        private const val REQUEST_CODE_PICK = 1000
        private const val REQUEST_CODE_UPLOAD = 1001
    }
}
