/*
 * Base binding for the photo upload screen. It exposes the buttons, images, cropper view and
 * layout containers as public fields, and holds the page variable that decides which of them are
 * visible. Subclasses implement setPage to store the page and schedule a rebind, and getPage
 * returns the last stored value.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.PhotoUploadActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityPhotoUploadBinding extends ViewDataBinding {
  public final Button leftButton;

  public final ImageView topImage;

  public final View toolbarSpacer;

  public final CropImageView imageCropper;

  public final Button okButton;

  public final ImageView previewImage;

  public final LinearLayout rootLayout;

  public final FrameLayout frameContainer;

  public final LinearLayout bottomLayout;

  /**
   * The page currently shown. The implementation treats only the CROPPER value specially, so null
   * and any other value get the non-cropper visibilities.
   */
  protected PhotoUploadActivity.Page mPage;

  protected ActivityPhotoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, ImageView topImage, View toolbarSpacer, CropImageView imageCropper,
      Button okButton, ImageView previewImage, LinearLayout rootLayout, FrameLayout frameContainer,
      LinearLayout bottomLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.topImage = topImage;
    this.toolbarSpacer = toolbarSpacer;
    this.imageCropper = imageCropper;
    this.okButton = okButton;
    this.previewImage = previewImage;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setPage(PhotoUploadActivity.Page page);

  public PhotoUploadActivity.Page getPage() {
    return mPage;
  }
}
