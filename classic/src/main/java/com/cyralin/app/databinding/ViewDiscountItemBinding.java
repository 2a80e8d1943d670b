/*
 * Declares a discount row: nine view references plus five bound values, which are the title,
 * subtitle, image URL, online flag and favorite flag. Each value has a getter that reads its field
 * directly and an abstract setter that the subclass implements to store the value and schedule a
 * rebind. The favorite flag can be read by either getFavorite or isFavorite, and both return the
 * same field.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One discount row: image, title, provider, where it is offered, and the favourite action.
 */
public abstract class ViewDiscountItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeFavoriteButton;

  @NonNull
  public final android.widget.ImageView favoriteIcon;

  @NonNull
  public final android.widget.LinearLayout favoriteLayout;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.TextView onlineLabel;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.LinearLayout texts;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The bound values start as null or false until a setter runs.
   */
  protected String mTitle;

  protected String mSubtitle;

  protected String mImageUrl;

  protected boolean mOnline;

  protected boolean mFavorite;

  /**
   * The views must come in exactly this order. Each parameter shares its type with two others, as
   * there are three ImageViews, three LinearLayouts and three TextViews, so swapping two of the
   * same kind would still compile.
   */
  protected ViewDiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeFavoriteButton,
      android.widget.ImageView favoriteIcon,
      android.widget.LinearLayout favoriteLayout,
      android.widget.ImageView image,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView onlineLabel,
      android.widget.TextView subtitle,
      android.widget.LinearLayout texts,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFavoriteButton = closeFavoriteButton;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLayout = favoriteLayout;
    this.image = image;
    this.itemLayout = itemLayout;
    this.onlineLabel = onlineLabel;
    this.subtitle = subtitle;
    this.texts = texts;
    this.title = title;
  }

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);

  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setSubtitle(String subtitle);

  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setImageUrl(String imageUrl);

  public boolean getOnline() {
    return mOnline;
  }

  public abstract void setOnline(boolean online);

  public boolean getFavorite() {
    return mFavorite;
  }

  public abstract void setFavorite(boolean favorite);

    public boolean isFavorite() {
        return mFavorite;
    }
}
