// Stand-in for the edmodo cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not served): a frame around the served CanHub cropper (com.vanniktech:android-image-cropper), which does the work.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

  private final com.canhub.cropper.CropImageView cropper;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout's attributes (its id above all) stay on this frame.
    cropper = new com.canhub.cropper.CropImageView(context);
    addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Decodes the image off the main thread and hands it to the cropper (whose own loader asks the GPU for its texture size, which needs a device). */
  public void setImageUriAsync(Uri uri) {
    new Thread(() -> {
      try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        post(() -> cropper.setImageBitmap(bitmap));
      } catch (IOException e) {
        Log.e("CropImageView", "cannot read " + uri, e);
      }
    }).start();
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
