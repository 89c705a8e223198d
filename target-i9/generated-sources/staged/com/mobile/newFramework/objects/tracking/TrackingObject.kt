package com.mobile.newFramework.objects.tracking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackingObject(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("position")
    @Expose
    var position: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("screen_name")
    @Expose
    var screenName: String? = null,
    @SerializedName("sub_type")
    @Expose
    var subType: String? = null,
    var creative: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Seven strings in a fixed order; createFromParcel reads them by position, so any reorder
     * shifts values into the wrong fields without error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(position)
        out.writeString(type)
        out.writeString(screenName)
        out.writeString(subType)
        out.writeString(creative)
    }

    companion object CREATOR : Parcelable.Creator<TrackingObject> {
        override fun createFromParcel(parcel: Parcel): TrackingObject {
            return TrackingObject(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingObject?> {
            return arrayOfNulls(size)
        }
    }
}
