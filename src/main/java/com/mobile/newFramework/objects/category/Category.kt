/*
 * Holds one node of a category tree that Gson fills from JSON, and flattens it to and restores it
 * from an Android Parcel by hand. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order and format, because the parcel holds no field names. Children are
 * nested inline and go through the same code recursively, so a whole subtree travels in one
 * parcel.
 */
package com.mobile.newFramework.objects.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class used to hold the Category POJO.
 */
data class Category(

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("main_category")
        val mainCategory: String? = null,

        @SerializedName("children")
        val childCategories: ArrayList<Category>? = null,

        @SerializedName("has_children")
        val hasChildren: Boolean? = false,

        @SerializedName("cat_image")
        val imageCatUrl: String? = null,

        @SerializedName("url_key")
        val urlKey: String? = null,

        @SerializedName("target")
        val targetLink: String? = null,

        val isAllProducts: Boolean = false
        ) : Parcelable {

    /**
     * flatten the instance to given [out] parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        // Any reordering here must be mirrored in createFromParcel, or every later value is read
        // from the wrong slot.
        writeString(label)
        writeString(mainCategory)
        // Presence flag, then size and each child
        val children = childCategories
        if (children == null) {
            // A null list writes only 0, while an empty list writes 1 then 0, so the two stay
            // distinct after a round trip.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(children.size)
            for (category in children) {
                // Each child writes its whole subtree before the next sibling starts.
                category.writeToParcel(this, flags)
            }
        }
        // Presence flag, then the value
        val childrenFlag = hasChildren
        if (childrenFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, false writes 1 then 0, and null writes a single 0.
            writeInt(if (childrenFlag) 1 else 0)
        }
        writeString(imageCatUrl)
        writeString(urlKey)
        writeString(targetLink)
        writeInt(if (isAllProducts) 1 else 0)
    }

    /**
     * Return 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        /**
         * Create an [Category] from the state stored in the [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): Category {
            val label = parcel.readString()
            val mainCategory = parcel.readString()
            val childCategories: ArrayList<Category>?
            if (parcel.readInt() == 0) {
                childCategories = null
            } else {
                // The size is present only when the flag read just before was nonzero.
                val size = parcel.readInt()
                childCategories = ArrayList(size)
                var index = 0
                while (index != size) {
                    // This recursive call reads a child's full subtree, mirroring the depth-first
                    // write.
                    childCategories.add(CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // A second int is read only when the flag is nonzero, so null uses one int and a set
            // value uses two.
            val hasChildren = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val imageCatUrl = parcel.readString()
            val urlKey = parcel.readString()
            val targetLink = parcel.readString()
            // Any nonzero int reads as true.
            val isAllProducts = parcel.readInt() != 0
            return Category(label, mainCategory, childCategories, hasChildren, imageCatUrl, urlKey, targetLink,
                    isAllProducts)
        }

        /**
         * Create an array of the specified size of [Category].
         */
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
