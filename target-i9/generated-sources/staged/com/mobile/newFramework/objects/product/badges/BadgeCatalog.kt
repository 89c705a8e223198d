package com.mobile.newFramework.objects.product.badges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeCatalog(@SerializedName("main")
             @Expose
             val mainBadge: Badge?= null,
             @SerializedName("campaign")
             @Expose
             val campaignBadge: Badge?= null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each badge is written as a 0/1 presence flag, followed by that badge's own fields when the
     * flag is 1. With both badges absent, only two ints are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(mainBadge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mainBadge.writeToParcel(dest, flags)
        }

        if(campaignBadge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            campaignBadge.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<BadgeCatalog> {
            // The two flag-then-badge reads must stay in this order: the first pair fills
            // mainBadge, the second campaignBadge.
            override fun createFromParcel(source: Parcel): BadgeCatalog =
                    BadgeCatalog(
                            if (source.readInt() == 0) null else Badge.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) null else Badge.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<BadgeCatalog?> = arrayOfNulls(size)
        }
    }
}
