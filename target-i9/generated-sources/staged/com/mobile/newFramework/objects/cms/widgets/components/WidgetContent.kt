package com.mobile.newFramework.objects.cms.widgets.components

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.tracking.TrackingObject

/**
 * Widget item mapped from JSON by Gson. Every field may be null, and the parcel carries them in
 * declaration order, which CREATOR must read back in the same sequence.
 */
data class WidgetContent(
        @Expose
        @SerializedName(value = "title")
        var title: String? = null,
        @Expose
        @SerializedName(value = "image")
        var image: String? = null,
        @Expose
        @SerializedName(value = "target")
        var target: String? = null,
        @Expose
        @SerializedName(value = "tracking")
        var tracking: TrackingObject? = null,
        @Expose
        @SerializedName("sub_title")
        var subTitle: String? = null,
        @Expose
        @SerializedName("text")
        var text: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(target)
        // A 0/1 marker goes before tracking so the reader can tell a missing object from a present
        // one. When the marker is 0, no tracking data follows.
        tracking.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(subTitle)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetContent> = object : Parcelable.Creator<WidgetContent> {
            override fun createFromParcel(parcel: Parcel): WidgetContent {
                return WidgetContent(
                        title = parcel.readString(),
                        image = parcel.readString(),
                        target = parcel.readString(),
                        tracking = if (parcel.readInt() == 0) null else TrackingObject.CREATOR.createFromParcel(parcel),
                        subTitle = parcel.readString(),
                        text = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WidgetContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
