/*
 * Compresses a profile photo to a JPEG file off the main thread and uploads it, showing each
 * outcome on the view. uploadProfilePhoto builds a Single that writes the file into photoCache,
 * chains the upload as a Completable, and subscribes with a NetworkObserver whose callbacks map
 * loading, connectivity, success and error states to view calls. detachView invalidates the cached
 * file, so the file lasts only while a view is attached.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.content.Context
import android.graphics.Bitmap
import com.cyralin.app.extensions.applyBackgroundCompletable
import com.cyralin.app.model.UserModel
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.ImagesUtil
import com.cyralin.app.vista.PhotoUploadVista
import io.reactivex.Single
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class PhotoUploadPresenter(private val userModel: UserModel) : RxPresenter<PhotoUploadVista>() {
    /**
     * Holds the last compressed file so detachView can invalidate it.
     */
    private var photoCache: com.cyralin.app.model.cache.FileDiskCache? = null

    fun uploadProfilePhoto(photo: Bitmap) {
        view.let { vista ->
            subscribeCompletable(applyBackgroundCompletable(Single.create<File> { emitter ->
                photoCache = compressPhoto(context, photo)
                // A failed compression ends the chain with FileNotFoundException, which goes to
                // the error callback.
                if (photoCache != null) emitter.onSuccess(photoCache!!.file) else emitter.onError(
                    FileNotFoundException()
                )
            }.flatMapCompletable { userModel.uploadProfileImage(it) }),
                NetworkObserver.Builder<Any?> {
                    setOnSubscribe { vista.showLoading(true) }
                    setOnCancel { vista.showLoading(false) }
                    setOnStart { vista.showNoConnectionError() }
                    setOnComplete { vista.showPhotoUploadSuccess() }
                    onError { vista.showUnknownError() }
                    // Error code 0 and -160 each have their own view call; any other non-null
                    // error gets the custom message. A null error shows nothing, and true is
                    // returned in every case.
                    setServerErrorFilter { e ->
                        when (e?.errorCode) {
                            0 -> vista.showPhotoRejected(e)
                            -160 -> vista.showPhotoUploadFailure(e)
                            else -> if (e != null) vista.showCustomServerError(e)
                        }
                        true
                    }
                    setOnServerError { vista.showUploadError(it!!) }
                }.build(vista.activity)
            )
        }
    }

    override fun detachView() {
        super.detachView()
        // Nothing is invalidated when no photo has been compressed.
        if (photoCache != null) {
            photoCache!!.invalidate()
        }
    }

    private fun compressPhoto(context: Context, bitmap: Bitmap): com.cyralin.app.model.cache.FileDiskCache? {
        try {
            val croppedFile = ImagesUtil.createFile(context, "cropped")
            val step = 10
            // Lower the JPEG quality step by step until the file is at most 256000 bytes.
            var quality: Int
            quality = 90
            // Tries quality 90, 80 … 10. Example: 300000 bytes at 90 and 250000 at 80 stops at 80.
            // If even 10 stays above the limit, the quality-10 file is still returned.
            while (quality > 0) {
                // Each pass overwrites the file, so its length reflects only the current quality.
                FileOutputStream(croppedFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                if (croppedFile.length() <= 256000) break
                quality -= step
            }
            return com.cyralin.app.model.cache.FileDiskCache(croppedFile)
        } catch (e: Exception) {
            Timber.i(e, "Failed to compress uploaded photo")
            // Any failure, including file creation, is logged and turns into null, which the
            // upload reports as an error.
            return null
        }
    }
}
