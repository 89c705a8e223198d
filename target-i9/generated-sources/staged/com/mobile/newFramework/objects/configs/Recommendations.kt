package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Recommendations(
    @Expose
    @SerializedName("hash")
    var hash: String?,

    @Expose
    @SerializedName("is_enable_no_results_page")
    var noResultsPageIsEnabled: Boolean?,

    @Expose
    @SerializedName("is_enable_account_module")
    var accountModuleIsEnabled: Boolean?,

    @Expose
    @SerializedName("is_enable_home_page")
    var homePageIsEnabled: Boolean?,

    @Expose
    @SerializedName("is_enable_pdp")
    var pdvIsEnabled: Boolean?,

    @Expose
    @SerializedName("is_enable_pdp_bought_together")
    var isBoughtTogetherEnable: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The hash needs no marker because readString returns null for a null string.
        parcel.writeString(hash)

        // Each nullable flag is written as a presence marker followed by its value
        if (noResultsPageIsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the null check this writes only 1 for true or 0 for false; the reader treats
            // any nonzero value as true.
            parcel.writeInt(if (noResultsPageIsEnabled == true) 1 else 0)
        }

        if (accountModuleIsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (accountModuleIsEnabled == true) 1 else 0)
        }

        if (homePageIsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (homePageIsEnabled == true) 1 else 0)
        }

        if (pdvIsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pdvIsEnabled == true) 1 else 0)
        }

        if (isBoughtTogetherEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBoughtTogetherEnable == true) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Recommendations> {
        override fun createFromParcel(parcel: Parcel): Recommendations = Recommendations(parcel)

        override fun newArray(size: Int): Array<Recommendations?> = arrayOfNulls(size)
    }

    /**
     * Every flag costs one int when null and two when set, so reads must follow writeToParcel's
     * order exactly. For example, null, true, false, null, true is written as 0, 1,1, 1,0, 0, 1,1.
     */
    private constructor(parcel: Parcel) : this(
        hash = parcel.readString(),
        noResultsPageIsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        accountModuleIsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        homePageIsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        pdvIsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isBoughtTogetherEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )
}
