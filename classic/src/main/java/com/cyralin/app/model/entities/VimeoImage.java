/*
 * Holds one image address that Gson reads from the JSON key thumbnail_large, exposed through a
 * getter and a setter.
 */
package com.cyralin.app.model.entities;

import com.google.gson.annotations.SerializedName;

public class VimeoImage
{

    public VimeoImage()
    {
    }

    public String getThumbnailLarge()
    {
        return thumbnailLarge;
    }

    public void setThumbnailLarge(String thumbnailLarge)
    {
        this.thumbnailLarge = thumbnailLarge;
    }

    @SerializedName("thumbnail_large")
    private String thumbnailLarge;
}
