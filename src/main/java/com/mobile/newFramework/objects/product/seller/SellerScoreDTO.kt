package com.mobile.newFramework.objects.product.seller

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.SellerScore

data class SellerScoreDTO (
        @Expose @SerializedName("is_new") var isNew: Boolean = false,
        @Expose @SerializedName("new_label")var newLabel: String = "",
        @Expose @SerializedName("item_sold")var itemSold: ItemSoldScoreDTO = ItemSoldScoreDTO(),
        @Expose @SerializedName("show_badge")var showBadge: Boolean = false,
        @Expose @SerializedName("score")var score: String = "",
        @Expose @SerializedName("value")var scoreSeller: String = "",
        @Expose @SerializedName("since")var since: SinceScoreDTO = SinceScoreDTO(),
        @Expose @SerializedName("pdp")var pdp: PdpScoreDTO = PdpScoreDTO(),
        @Expose @SerializedName("kpis")var kpis: List<KpisScoreDTO> = emptyList(),
        @Expose @SerializedName("seller_performance_popup") var sellerPerformancePopupDTO: SellerPerformancePopupDTO = SellerPerformancePopupDTO(),
        @Expose @SerializedName("no_kpis_text") var noKpisText: String = ""
        ) : Parcelable {

    /**
     * Booleans come back as ints, where any nonzero value means true; each string read uses !!, so
     * it throws if a null string sits at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcelableCreator<ItemSoldScoreDTO>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        SinceScoreDTO.CREATOR.createFromParcel(parcel),
        parcelableCreator<PdpScoreDTO>().createFromParcel(parcel),
        ArrayList<KpisScoreDTO>().apply {
            // The count is read once, before the loop starts. For example, a stored 3 makes the
            // loop read exactly three KPI entries, and the popup is read after them.
            for (i in 0 until parcel.readInt()) {
               add(parcelableCreator<KpisScoreDTO>().createFromParcel(parcel))
            }
        },
        SellerPerformancePopupDTO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 to match the readInt calls in the constructor.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(newLabel)
        itemSold.writeToParcel(dest, flags)
        dest.writeInt(if (showBadge) 1 else 0)
        dest.writeString(score)
        dest.writeString(scoreSeller)
        since.writeToParcel(dest, flags)
        pdp.writeToParcel(dest, flags)
        // The size is written before the entries so that the reader knows how many KPI objects to
        // read.
        dest.writeInt(kpis.size)
        kpis.forEach {
            it.writeToParcel(dest, flags)
        }
        sellerPerformancePopupDTO.writeToParcel(dest, flags)
        dest.writeString(noKpisText)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arguments are passed positionally, so their order must follow the parameter order of
     * SellerScore.
     */
    fun toDomainSellerScore() = SellerScore(
        isNew,
        newLabel,
        itemSold.toDomainItemSold(),
        showBadge,
        score,
        scoreSeller,
        since.toDomainSinceScore(),
        pdp.toDomainPdpScore(),
        kpis.map { it.toDomainKpis() }.toList(),
        sellerPerformancePopupDTO.toDomainSellerPerformance(),
        noKpisText

    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android framework looks
        // when it rebuilds the object from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SellerScoreDTO> = object : Parcelable.Creator<SellerScoreDTO> {
            override fun createFromParcel(source: Parcel): SellerScoreDTO {
                return SellerScoreDTO(source)
            }

            override fun newArray(size: Int): Array<SellerScoreDTO?> {
                return arrayOfNulls(size)
            }
        }

    }

}
