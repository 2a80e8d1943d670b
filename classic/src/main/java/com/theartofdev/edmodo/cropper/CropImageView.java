// Stand-in for the edmodo cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not served): a frame around the served CanHub cropper (com.vanniktech:android-image-cropper), which does the work.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

  private final com.canhub.cropper.CropImageView cropper;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout's attributes (its id above all) stay on this frame.
    cropper = new com.canhub.cropper.CropImageView(context);
    addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageUriAsync(Uri uri) {
    cropper.setImageUriAsync(uri);
  }

  /** Fixes the crop window to the ratio x:y. */
  public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
    cropper.setAspectRatio(aspectRatioX, aspectRatioY);
  }

  public void rotateImage(int degrees) {
    cropper.rotateImage(degrees);
  }

  public Bitmap getCroppedImage() {
    return cropper.getCroppedImage();
  }
}
