package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Product action.
 *
 * - cta: Name of the CTA
 * - is_main_action: Flag identifying main action
 * - type: Type of the action
 */
data class ProductAction(
        @Expose
        @SerializedName("cta")
        val cta: String,
        @Expose
        @SerializedName("is_main_action")
        val isMainAction: Boolean,
        @Expose
        @SerializedName("type")
        val type: String
) : Parcelable {
    /**
     * The Boolean is stored as an Int, 1 for true and 0 for false. The order cta, flag, type must
     * match CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(cta)
            writeInt(if (isMainAction) 1 else 0)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAction> = object : Parcelable.Creator<ProductAction> {
            override fun createFromParcel(parcel: Parcel): ProductAction {
                // cta and type are non-null, so a parcel holding null in either string slot throws
                // here. Any nonzero Int reads back as true.
                return ProductAction(
                        cta = parcel.readString()!!,
                        isMainAction = parcel.readInt() != 0,
                        type = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
