/*
 * A Parcelable category with an id, a parent id and two optional names. Parcel reading and writing
 * use the same field order. The factory builds an empty category and an all-discounts category
 * from string resources.
 */
package com.cyralin.app.model.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import nl.jool.isic.R

data class Category(
    val categoryId: Int,
    val parentCategoryId: Int,
    val name: String?,
    val defaultName: String?
) : Parcelable {

    /**
     * Sets parentCategoryId to 0.
     */
    constructor(categoryId: Int, name: String?, defaultName: String?) : this(categoryId, 0, name, defaultName)

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(input: Parcel): Category {
                return Category(input)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

        // Every field is zero or null.
        fun createEmptyCategory(): Category = Category(0, null, null)

        // Uses the string resource id itself as categoryId, with the translated and untranslated
        // labels as the names.
        fun createAllDiscounts(context: Context) = Category(
            R.string.label_all_discounts,
            context.getString(R.string.label_all_discounts),
            context.getString(R.string.label_all_discounts_untranslated)
        )
    }

    /**
     * Must read in the same order writeToParcel writes: two ints, then two strings.
     */
    private constructor(input: Parcel) : this(
        categoryId = input.readInt(),
        parentCategoryId = input.readInt(),
        name = input.readString(),
        defaultName = input.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, index: Int) {
        output.writeInt(categoryId)
        output.writeInt(parentCategoryId)
        output.writeString(name)
        output.writeString(defaultName)
    }
}
