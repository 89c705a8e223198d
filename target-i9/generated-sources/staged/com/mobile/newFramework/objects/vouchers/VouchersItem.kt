package com.mobile.newFramework.objects.vouchers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.badges.Badge

data class VouchersItem(
    @Expose
    @SerializedName("cta")
    val cta: String? = null,

    @Expose
    @SerializedName("date_until")
    val dateUntil: String? = null,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("text_until")
    val textUntil: String? = null,

    @Expose
    @SerializedName("status_text")
    val statusText: String? = null,

    @Expose
    @SerializedName("discount_type")
    val discountType: DiscountType? = null,

    @Expose
    @SerializedName("text_from")
    val textFrom: String? = null,

    @Expose
    @SerializedName("date_from")
    val dateFrom: String? = null,

    @Expose
    @SerializedName("badges")
    val badges: List<Badge?>? = null
) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable non-string field
     * is preceded by an int flag: 0 for null, 1 for present.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DiscountType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (ArrayList<Badge?>().apply {
            // The element count follows the list's presence flag. Each element then has its own
            // 0/1 flag, so null badges survive the round trip.
            val size = parcel.readInt()
            repeat(size) {
                add(
                    if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        })
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(dateUntil)
        // Null writes only 0, false writes 1 then 0, and true writes 1 then 1.
        if (isDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(textUntil)
        parcel.writeString(statusText)
        if (discountType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            discountType.writeToParcel(parcel, flags)
        }
        parcel.writeString(textFrom)
        parcel.writeString(dateFrom)
        // Two badges with the second null writes 1, 2, 1, the first badge's data, then 0. The list
        // is read back as an ArrayList.
        if (badges == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            badges.forEach { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VouchersItem> {
        override fun createFromParcel(parcel: Parcel): VouchersItem {
            return VouchersItem(parcel)
        }

        override fun newArray(size: Int): Array<VouchersItem?> {
            return arrayOfNulls(size)
        }
    }

}
