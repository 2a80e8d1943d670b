/*
 * Describes one media entry, either an image with several size variants or a hosted video, as told
 * by the type string. Image variants are picked from the Images holder by size category. A video
 * id is the last path segment of url. The parcel carries name, type, url and images.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;

import timber.log.Timber;

public class Media implements Parcelable {

    private static final String IMAGE_TYPE_NORMAL = "NORMAL";
    private static final String IMAGE_TYPE_ORIGINAL = "ORIGINAL";
    private static final String IMAGE_TYPE_THUMBNAIL = "THUMBNAIL";
    private static final String MEDIA_TYPE_IMAGE = "IMAGE";
    public static final String MEDIA_TYPE_VIMEO = "VIDEO_VIMEO";
    public static final String MEDIA_TYPE_YOUTUBE = "VIDEO_YOUTUBE";

    private String name;
    private String type;
    private String url;
    private Images images;
    private String vimeoThumbnailUrl;

    public Media() {}

    /**
     * Scans the images in order and returns the first whose size category matches, ignoring case,
     * so "thumbnail" matches THUMBNAIL. Returns null when images is null or nothing matches.
     */
    private Image getImageByType(String type) {
        if (images != null) {
            for (Image image: images.getImages()) {
                if (type.equalsIgnoreCase(image.getSizeCategory())) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * Splits the URI path on "/" and returns the last element. Java's split drops trailing empty
     * strings, so the paths "/videos/abc/" and "/videos/abc" both give "abc". A string the URI
     * parser rejects is logged at debug level and gives null.
     */
    private String getLastPath(String urlString) {
        try {
            URI uri = new URI(urlString);
            String[] segments = uri.getPath().split("/");
            return segments[segments.length - 1];
        } catch (URISyntaxException ex) {
            Timber.d(ex, "Malformed URI");
        }
        return null;
    }

    public Images getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public Image getNormalImage() {
        return getImageByType(IMAGE_TYPE_NORMAL);
    }

    public Image getOriginalImage() {
        return getImageByType(IMAGE_TYPE_ORIGINAL);
    }

    public Image getThumbnailImage() {
        return getImageByType(IMAGE_TYPE_THUMBNAIL);
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        // A null or empty url returns null before any URI parsing.
        if (!TextUtils.isEmpty(url)) {
            return getLastPath(url);
        }
        return null;
    }

    public String getVimeoThumbnailUrl() {
        return vimeoThumbnailUrl;
    }

    /**
     * These checks compare type exactly, with case, against the constants. A null type makes all
     * three checks false.
     */
    public boolean isImage() {
        return MEDIA_TYPE_IMAGE.equals(type);
    }

    public boolean isVimeo() {
        return MEDIA_TYPE_VIMEO.equals(type);
    }

    public boolean isYoutube() {
        return MEDIA_TYPE_YOUTUBE.equals(type);
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVimeoThumbnailUrl(String vimeoThumbnailUrl) {
        this.vimeoThumbnailUrl = vimeoThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.url);
        // writeValue adds a type tag so that readValue can rebuild the Images object. Images must
        // therefore be a type Parcel.writeValue accepts.
        dest.writeValue(this.images);
    }

    /**
     * This constructor is package-private and reads the fields in the same order writeToParcel
     * writes them.
     */
    Media(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.images = (Images) in.readValue(Images.class.getClassLoader());
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
