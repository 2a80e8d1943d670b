/*
 * A Parcelable news item holding ids plus optional text, media and status fields. The private
 * Parcel constructor reads values in the same order that writeToParcel writes them.
 */
package com.cyralin.app.model.entities

import android.os.Parcel
import android.os.Parcelable

data class News(
    val newsId: Long, val organizationId: Long, val status: String?,
    val header: String?, val languageCode: String?, val coverText: String?,
    val coverImageUrl: String?, val videoUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match writeToParcel: two longs, then six strings as status, header,
     * languageCode, coverText, coverImageUrl, videoUrl. Any mismatch shifts values into the wrong
     * fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(newsId)
        dest.writeLong(organizationId)
        dest.writeString(status)
        dest.writeString(header)
        dest.writeString(languageCode)
        dest.writeString(coverText)
        dest.writeString(coverImageUrl)
        dest.writeString(videoUrl)
    }

    /**
     * No special objects such as file descriptors are written.
     */
    override fun describeContents() = 0
}
