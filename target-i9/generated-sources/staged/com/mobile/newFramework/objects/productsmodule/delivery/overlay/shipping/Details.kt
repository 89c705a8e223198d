package com.mobile.newFramework.objects.productsmodule.delivery.overlay.shipping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Details(@Expose
                   @SerializedName("label")
                   val label: String?,
                   @Expose
                   @SerializedName("value")
                   val value: String?,
                   @Expose
                   @SerializedName("is_free")
                   val isFree: Boolean?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeString(this.value)
        // The presence flag is written only when isFree is set. Null writes a single 0, true
        // writes 1 then 1, and false writes 1 then 0.
        if (isFree != null) {
            dest.writeInt(1)
        }
        dest.writeInt((if (isFree == true) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
            override fun createFromParcel(source: Parcel): Details {
                return Details(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }
}
