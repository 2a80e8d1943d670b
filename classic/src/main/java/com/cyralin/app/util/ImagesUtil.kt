package com.cyralin.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.cyralin.app.network.VimeoService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Image files of the profile photo flow, and thumbnails of media videos.
 */
object ImagesUtil {

    /**
     * A JPEG file named [name] in the cache directory.
     */
    @JvmStatic
    fun createFile(context: Context, name: String): File =
        File(context.cacheDir, "images").apply { mkdirs() }.let { File(it, "$name.jpg") }

    /**
     * A new file for the camera to write a photo into.
     */
    @JvmStatic
    fun createImageFile(context: Context): File = createFile(context, "photo_${System.currentTimeMillis()}")

    /**
     * Writes the bitmap, rotated by [rotation] degrees, as a JPEG and returns its path.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, rotation: Int): String {
        val rotated = if (rotation == 0) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        val file = createFile(context, "picked")
        FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /**
     * Reads the photo the camera wrote to [path] and saves it as the picked image.
     */
    @JvmStatic
    fun processImage(context: Context, path: String): String = saveBitmap(context, BitmapFactory.decodeFile(path), 0)

    @JvmStatic
    fun getYoutubeThumbnailUrl(context: Context, videoId: String?): String = "https://img.youtube.com/vi/$videoId/0.jpg"

    /**
     * The large thumbnail of a Vimeo video, from the Vimeo API.
     */
    @JvmStatic
    fun getVimeoThumbnailUrl(service: VimeoService, videoId: String?): Observable<String> =
        service.getVideoImages(videoId).map { it.first().thumbnailLarge }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
