/*
 * Launches a camera app that writes its photo into a fresh file exposed through a FileProvider,
 * then processes that file once the capture returns. createIntent records the file path in
 * capturePath, which loadImage needs later.
 */
package com.cyralin.app.usecase.photopicker

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT
import androidx.core.content.FileProvider
import com.cyralin.app.util.ImagesUtil
import icepick.State
import io.reactivex.Single
import java.io.IOException
import timber.log.Timber

class CameraPhotoPicker(context: Context) : PhotoPicker(context) {
	/**
	 * Persisted by the base class's Icepick save and restore calls, so the path survives the host
	 * being recreated while the camera is open.
	 */
	@State
	@JvmField
	var capturePath: String? = null
	
	override fun createIntent(): Intent? {
		val context = context
		context ?: return null
		val takePictureIntent = Intent(ACTION_IMAGE_CAPTURE)
		val componentName = takePictureIntent.resolveActivity(context.packageManager)
		// When no app handles the capture action, null is returned.
		if (componentName != null) {
			try {
				val photoFile = ImagesUtil.createImageFile(context)
				capturePath = photoFile.absolutePath
				val photoURI = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", photoFile)
				// Lets the resolved camera app read and write the provider URI.
				context.grantUriPermission(componentName.packageName, photoURI, FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
				return takePictureIntent.putExtra(EXTRA_OUTPUT, photoURI)
			} catch (ex: IOException) {
				Timber.e("Could not save new picture", ex)
			}
		}
		return null
	}
	
	override fun loadImage(intent: Intent?): Single<String>? {
		val context = context
		context ?: return null
		// The result intent is ignored; the photo is at the recorded path.
		val capturePath = capturePath ?: return null
		return Single.create { e -> e.onSuccess(ImagesUtil.processImage(context, capturePath)) }
	}
}
