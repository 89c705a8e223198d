/*
 * Pairs an ad targeting key with a list of string values. It can be parcelled, and it converts
 * directly to the domain AdTargeting.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.AdTargeting

data class AdTargetingDTO(
        @Expose
        @SerializedName("key")
        var key: String,
        @Expose
        @SerializedName("values")
        var values: ArrayList<String>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(key)
            // writeStringList writes the count followed by each string, which
            // createStringArrayList reads back.
            writeStringList(values)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toDomainAdTargeting(): AdTargeting{
        return AdTargeting(key,values)
    }

    class Creator : Parcelable.Creator<AdTargetingDTO> {
        override fun createFromParcel(parcel: Parcel): AdTargetingDTO {
            // The constructor takes non-null values, so a null key read from the parcel becomes an
            // empty string and a null list becomes an empty ArrayList.
            return AdTargetingDTO(parcel.readString().orEmpty(), parcel.createStringArrayList() ?: ArrayList())
        }

        override fun newArray(size: Int): Array<AdTargetingDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdTargetingDTO> = Creator()
    }
}
