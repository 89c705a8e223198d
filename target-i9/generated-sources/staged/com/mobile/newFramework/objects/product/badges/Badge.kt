package com.mobile.newFramework.objects.product.badges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Badge(
        @SerializedName("identifier")
        @Expose
        val identifier: String?= null,

        @SerializedName("text")
        @Expose
        val text: String? = null,

        @SerializedName("background_color")
        @Expose
        val backgroundColor: String? = null,

        @SerializedName("text_color")
        @Expose
        val textColor: String? = null,

        @SerializedName("images")
        @Expose
        val images: ImageBadge?= null,

        @SerializedName("target")
        @Expose
        val target: String? = null): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. createFromParcel reads the same six values in the same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(text)
        dest.writeString(backgroundColor)
        dest.writeString(textColor)
        // An int flag comes before the nested ImageBadge: 0 means null and nothing follows, 1
        // means its five strings follow inline.
        if(images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        dest.writeString(target)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Badge> {
            override fun createFromParcel(source: Parcel): Badge {
               // Kotlin evaluates arguments left to right, so each read takes the next value in
               // write order.
               return Badge(
                       source.readString(),
                       source.readString(),
                       source.readString(),
                       source.readString(),
                       if (source.readInt() == 0) null else ImageBadge.CREATOR.createFromParcel(source),
                       source.readString()
               )
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
