/*
 * Holds a seller's rating data parsed from JSON by Gson, with every property non-null and given a
 * default, and carries it through Android Parcels. writeToParcel and CREATOR.createFromParcel form
 * a matched pair: the writer emits fields in declaration order and the reader consumes them in
 * that same order, so adding, removing or reordering a property means changing both. Nested score
 * objects are flattened inline through their own writeToParcel and CREATOR, with no type or null
 * marker.
 */
package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.ItemSoldScore
import com.mobile.domain.model.seller.KpisScore
import com.mobile.domain.model.seller.PdpScore
import com.mobile.domain.model.seller.SellerPerformancePopup

/**
 * scoreSeller is bound to the "value" key, not "score"; score and scoreSeller are two separate
 * strings.
 */
data class SellerScore(
    @Expose
    @SerializedName("is_new")
    var isNew: Boolean = false,
    @Expose
    @SerializedName("new_label")
    var newLabel: String = "",
    @Expose
    @SerializedName("item_sold")
    var itemSold: ItemSoldScore = ItemSoldScore(),
    @Expose
    @SerializedName("show_badge")
    var showBadge: Boolean = false,
    @Expose
    @SerializedName("score")
    var score: String = "",
    @Expose
    @SerializedName("value")
    var scoreSeller: String = "",
    @Expose
    @SerializedName("since")
    var since: SinceScore = SinceScore(),
    @Expose
    @SerializedName("pdp")
    var pdp: PdpScore = PdpScore(),
    @Expose
    @SerializedName("kpis")
    var kpis: List<KpisScore> = emptyList(),
    @Expose
    @SerializedName("seller_performance_popup")
    var sellerPerformancePopup: SellerPerformancePopup = SellerPerformancePopup(),
    @Expose
    @SerializedName("no_kpis_text")
    var noKpisText: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SellerScore> {
        override fun createFromParcel(parcel: Parcel): SellerScore {
            // Arguments are positional and must follow the write order in writeToParcel. Each
            // readString()!! throws if the parcel holds null at that spot; the writer only writes
            // non-null strings because every String property is non-nullable.
            return SellerScore(
                parcel.readInt() != 0,
                parcel.readString()!!,
                ItemSoldScore.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                SinceScore.CREATOR.createFromParcel(parcel),
                PdpScore.CREATOR.createFromParcel(parcel),
                mutableListOf<KpisScore>().apply {
                    // The list is prefixed by its length: for three kpis the writer emits 3 and
                    // then three KpisScore bodies, and repeat(3) reads them back. An empty list
                    // writes 0 and reads back as an empty list.
                    repeat(parcel.readInt()) {
                        add(KpisScore.CREATOR.createFromParcel(parcel))
                    }
                },
                SellerPerformancePopup.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SellerScore?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SellerScore(isNew=$isNew, newLabel=$newLabel, itemSold=$itemSold, showBadge=$showBadge, " +
                "score=$score, scoreSeller=$scoreSeller, since=$since, pdp=$pdp, kpis=$kpis, " +
                "sellerPerformancePopup=$sellerPerformancePopup, noKpisText=$noKpisText)"
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Booleans are written as 1 or 0; the reader turns any nonzero int into true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(newLabel)
        // Nested objects are written inline with flags 0 and no null marker, matching the direct
        // CREATOR calls on read.
        itemSold.writeToParcel(parcel, 0)
        parcel.writeInt(if (showBadge) 1 else 0)
        parcel.writeString(score)
        parcel.writeString(scoreSeller)
        since.writeToParcel(parcel, 0)
        pdp.writeToParcel(parcel, 0)
        parcel.writeInt(kpis.size)
        kpis.forEach { it.writeToParcel(parcel, 0) }
        sellerPerformancePopup.writeToParcel(parcel, 0)
        parcel.writeString(noKpisText)
    }
}
