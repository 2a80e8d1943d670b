/*
 * Holds a news count with an optional list of News items and moves both through an Android Parcel.
 * The writer and CREATOR share one layout: the count, a 0 or 1 flag for whether the list exists,
 * then the list size and each item in turn.
 */
package com.cyralin.app.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsFeed constructor(val count: Int, @SerializedName("items") val news: ArrayList<News>?): Parcelable {

    companion object {
        val EMPTY = NewsFeed(0, arrayListOf())
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeed> = object : Parcelable.Creator<NewsFeed> {
            // Reads in exactly the order writeToParcel writes; a flag of 0 gives a null list, so a
            // null list and an empty one stay distinct after the round trip.
            override fun createFromParcel(parcel: Parcel) = NewsFeed(
                parcel.readInt(),
                when(parcel.readInt()){
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<News>(size).apply {
                            // Each item is read by News.CREATOR from the current parcel position,
                            // so items must be written by News.writeToParcel in the same order.
                            repeat(size) { add(News.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<NewsFeed>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        news?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }
}
