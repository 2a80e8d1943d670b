/*
 * Opens a system chooser for any image and turns the picked content URI into a saved bitmap file,
 * returned through a Single.
 */
package com.cyralin.app.usecase.photopicker

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.provider.MediaStore.Images.Media.getBitmap
import com.cyralin.app.util.ImagesUtil
import io.reactivex.Single
import nl.jool.isic.R

class GalleryPhotoPicker(context: Context) : PhotoPicker(context) {
	override fun createIntent(): Intent? {
		val context = context
		context ?: return null
		val title = context.getString(R.string.label_profile_accessibility_choose_picture_description)
		val intent = Intent(ACTION_GET_CONTENT).apply {
			type = "image/*"
		}
		return Intent.createChooser(intent, title)
	}
	
	override fun loadImage(intent: Intent?): Single<String>? {
		val context = context
		context ?: return null
		intent ?: return null
		val data = intent.data ?: return null
		// The bitmap is read only on subscription; an exception thrown here reaches the subscriber
		// as an error through Single.create.
		return Single.create { e ->
			val bitmap = getBitmap(context.contentResolver, data)
			e.onSuccess(ImagesUtil.saveBitmap(context, bitmap, 0))
		}
	}
}
