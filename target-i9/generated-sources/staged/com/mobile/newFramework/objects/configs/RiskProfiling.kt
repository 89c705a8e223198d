package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiskProfiling(
    @Expose
    @SerializedName("organization_id")
    val organizationId: String,

    @Expose
    @SerializedName("domain")
    val domain: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organizationId)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RiskProfiling> {
        override fun createFromParcel(parcel: Parcel): RiskProfiling = RiskProfiling(parcel)

        override fun newArray(size: Int): Array<RiskProfiling?> = arrayOfNulls(size)
    }

    /**
     * Fields are read in write order, organizationId first; readString()!! throws
     * NullPointerException if a null string was written for either field.
     */
    private constructor(parcel: Parcel) : this(
        organizationId = parcel.readString()!!,
        domain = parcel.readString()!!
    )
}
