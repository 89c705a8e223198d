package com.mobile.remote.model.jcheckout.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Selected Payment Option Model
 */
data class SelectedCheckoutPaymentOptionModel(
        @Expose
        @SerializedName("paymentOptionId")
        val paymentOptionId: Int?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectedCheckoutPaymentOptionModel
        if (paymentOptionId != other.paymentOptionId) return false
        return true
    }

    /**
     * Null hashes to 0, the same as id 0; equals still tells the two apart.
     */
    override fun hashCode(): Int {
        return paymentOptionId ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a value follows
        if (this.paymentOptionId == null) {
            dest.writeInt(0)
        } else {
            // Id 7 is written as the pair 1, 7; null is written as a lone 0.
            dest.writeInt(1)
            dest.writeInt(this.paymentOptionId)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<SelectedCheckoutPaymentOptionModel> = object : Parcelable.Creator<SelectedCheckoutPaymentOptionModel> {
            override fun createFromParcel(source: Parcel): SelectedCheckoutPaymentOptionModel {
                // The flag is read first; the second readInt runs only for a non-zero flag,
                // mirroring writeToParcel.
                return SelectedCheckoutPaymentOptionModel(if (source.readInt() == 0) null else source.readInt())
            }

            override fun newArray(size: Int): Array<SelectedCheckoutPaymentOptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
