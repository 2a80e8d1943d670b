/*
 * Base for picking a picture by camera or from the gallery. The Factory builds the matching
 * subclass and tags it with its Strategy. Callers launch the intent from createIntent and pass the
 * returned intent to loadImage, and the Icepick save and restore calls persist subclass @State
 * fields across recreation.
 */
package com.cyralin.app.usecase.photopicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.cyralin.app.util.weak
import icepick.Icepick
import io.reactivex.Single

abstract class PhotoPicker(context: Context) {
  /**
   * Set only by Factory.create; reading it on a picker built directly throws before assignment.
   */
  lateinit var strategy: Strategy
  private val contextRef = weak(context)
  /**
   * Nullable because it is read through contextRef; subclasses return null when it is null.
   */
  protected val context: Context? by contextRef

  fun restoreState(savedInstanceState: Bundle?) = Icepick.restoreInstanceState(this, savedInstanceState)
  fun saveState(outState: Bundle?) = Icepick.saveInstanceState(this, outState)

  internal abstract fun createIntent(): Intent?
  internal abstract fun loadImage(intent: Intent?): Single<String>?

  enum class Strategy : Parcelable {
    CAMERA, GALLERY;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Strategy?> {
        // A name with no matching constant throws here, as does a null string.
        override fun createFromParcel(source: Parcel) = enumValueOf<Strategy>(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Strategy?>(size)
      }
    }
  }

  companion object Factory {
    fun create(context: Context, strategy: Strategy): PhotoPicker {
      val photoPicker = when (strategy) {
        Strategy.CAMERA -> CameraPhotoPicker(context)
        Strategy.GALLERY -> GalleryPhotoPicker(context)
      }
      photoPicker.strategy = strategy
      return photoPicker
    }
  }
}
