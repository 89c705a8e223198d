/*
 * Holds the customer-service settings that Gson fills from JSON and lets them travel between
 * Android components as a Parcelable. The Parcel holds one string and two ints, then two strings,
 * in a fixed order that writeToParcel and createFromParcel must share. Each Boolean is stored as
 * an int, 1 for true and 0 for false.
 */
package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerService(@SerializedName("id")
                           @Expose
                           val id: String,
                           @SerializedName("is_enable_chat")
                           @Expose
                           val isChatEnable: Boolean,
                           @SerializedName("is_enable_pdv")
                           @Expose
                           val isChatEnabledOnPdv: Boolean,
                           @SerializedName("organization_id")
                           @Expose
                           val organizationId: String?,
                           @SerializedName("deployment_id")
                           @Expose
                           val deploymentId: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format; reordering, adding or removing a field needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (isChatEnable) 1 else 0)
        out.writeInt(if (isChatEnabledOnPdv) 1 else 0)
        out.writeString(organizationId)
        out.writeString(deploymentId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerService> {

        /**
         * Reads fields in the exact order written; a null id becomes an empty string through
         * orEmpty so the non-null property holds, while both ids may stay null.
         */
        override fun createFromParcel(parcel: Parcel): CustomerService {
            return CustomerService(parcel.readString().orEmpty(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomerService?> {
            return arrayOfNulls(size)
        }
    }
}
