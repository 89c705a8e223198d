/*
 * Describes one tab parsed by Gson from keys such as "url_params" and "is_default", with an
 * optional countdown Widget, and makes it Parcelable. writeToParcel emits three strings, three
 * booleans as ints, then a 0/1 flag followed by the Widget's own data when present. CREATOR reads
 * these back in the same order. As a data class, its equals and copy cover all seven constructor
 * properties.
 */
package com.mobile.newFramework.objects.seltaria

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.cms.widgets.Widget

data class SeltaRiaTabs(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("url_params")
    val url: String? = null,

    @Expose
    @SerializedName("is_default")
    val isDefault: Boolean = false,

    @Expose
    @SerializedName("show_icon")
    val isToShowIcon: Boolean = false,

    @Expose
    @SerializedName("is_active")
    val isActive: Boolean = false,

    @Expose
    @SerializedName("countdown")
    val countdown: Widget? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)
        out.writeInt(if(isDefault) 1 else 0)
        out.writeInt(if(isToShowIcon) 1 else 0)
        out.writeInt(if(isActive) 1 else 0)
        if (countdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Widget writes its fields inline at this point, so createFromParcel must pass the
            // parcel at this same position to Widget.CREATOR.
            countdown.writeToParcel(out, flags)
        }
    }

    /**
     * Because the companion is named CREATOR, SeltaRiaTabs exposes the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SeltaRiaTabs> {
        override fun createFromParcel(parcel: Parcel): SeltaRiaTabs {
            return SeltaRiaTabs(
                id= parcel.readString(),
                name= parcel.readString(),
                url= parcel.readString(),
                isDefault= parcel.readInt() != 0,
                isToShowIcon= parcel.readInt() != 0,
                isActive= parcel.readInt() != 0,
                countdown= if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SeltaRiaTabs?> {
            return arrayOfNulls(size)
        }
    }
}
