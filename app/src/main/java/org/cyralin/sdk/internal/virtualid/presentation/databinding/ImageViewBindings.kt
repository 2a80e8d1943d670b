/*
 * Data-binding adapters that push card, photo and bitmap images into ImageViews, mostly through
 * Glide with a center crop followed by rounded corners. Card and photo loads skip Glide's disk
 * cache. A null card model or photo path returns early and leaves the current image, while a false
 * or null globe flag and a null bitmap clear it.
 */
package org.cyralin.sdk.internal.virtualid.presentation.databinding

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlin.math.roundToInt

import org.cyralin.sdk.R
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel

/**
 * The card radius is in dp and converted to pixels below; the photo radius goes to RoundedCorners
 * unconverted, so it acts as pixels.
 */
private const val cardCornerRadius = 8f
private const val photoCornerRadius = 16

@BindingAdapter(value = ["onCard"], requireAll = true)
internal fun bindCard(iv: ImageView, cardPresentationModel: CardPresentationModel?) {
   // An early return also leaves the previous color filter in place.
   cardPresentationModel ?: return

   // Crop runs before rounding so the corners are cut on the filled bounds; for example, 8 dp at
   // density 2.75 gives 22 px. Density comes from the system resources, not from iv's context.
   val requestOptions = RequestOptions().transform(MultiTransformation(
      CenterCrop(),
      RoundedCorners(
         TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cardCornerRadius,
            Resources.getSystem().displayMetrics
         ).roundToInt()
      )
   ))

   Glide.with(iv.context)
      .asDrawable()
      .load(cardPresentationModel.bitmap)
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .apply(requestOptions)
      .into(iv)

   // Saturation 0 turns the image greyscale. The filter is set on the view itself, so it would
   // outlast later loads; the else branch clears it.
   if (cardPresentationModel.isExpired) {
      val matrix = ColorMatrix()
      matrix.setSaturation(0F)

      val filter = ColorMatrixColorFilter(matrix)
      iv.colorFilter = filter
   } else {
      iv.clearColorFilter()
   }
}

@BindingAdapter(value = ["showGlobeOrClear"], requireAll = false)
internal fun bindGlobeOrClear(iv: ImageView, shouldShowGif: Boolean?) {
   // Only true loads the drawable; false and null both clear the view.
   if (shouldShowGif == true) {
      @Suppress("ResourceType")
      Glide.with(iv.context)
         .asDrawable()
         .load(R.drawable.isic_card_globe)
         .into(iv)
   } else {
      iv.setImageResource(0)
   }
}

@BindingAdapter(value = ["photoPath"], requireAll = false)
internal fun bindPhotoPath(iv: ImageView, photoPath: String?) {
   photoPath ?: return

   val requestOptions = RequestOptions().transform(MultiTransformation(
      CenterCrop(),
      RoundedCorners(photoCornerRadius)
   ))

   Glide.with(iv.context)
      .asDrawable()
      .load(photoPath)
      .apply(requestOptions)
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .into(iv)
}

/**
 * Binds a Bitmap to android:src; null clears the image instead of keeping the old one.
 */
@BindingAdapter(value = ["android:src"], requireAll = false)
internal fun bindBitmap(iv: ImageView, bitmap: Bitmap?) {
   if (bitmap == null) {
      iv.setImageResource(0)
      return
   }

   iv.setImageBitmap(bitmap)
}
