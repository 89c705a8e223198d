package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The nested score block of a seller. Every field is non-null, so its parcel format carries no
 * presence markers.
 */
class SellerScore : Parcelable {

    @Expose
    @SerializedName("is_new")
    private var isNew: Boolean

    @Expose
    @SerializedName("new_label")
    private var newLabel: String

    @Expose
    @SerializedName("item_sold")
    private var itemSold: ItemSoldScore

    @Expose
    @SerializedName("show_badge")
    private var showBadge: Boolean

    @Expose
    @SerializedName("score")
    var score: String
        private set

    @Expose
    @SerializedName("value")
    var scoreSeller: String
        private set

    @Expose
    @SerializedName("since")
    private var since: SinceScore

    @Expose
    @SerializedName("pdp")
    private var pdp: PdpScore

    @Expose
    @SerializedName("kpis")
    var kpis: List<KpisScore>
        private set

    @Expose
    @SerializedName("seller_performance_popup")
    var sellerPerformancePopup: SellerPerformancePopup
        private set

    @Expose
    @SerializedName("no_kpis_text")
    var noKpisText: String
        private set

    constructor(
        isNew: Boolean,
        newLabel: String,
        itemSold: ItemSoldScore,
        showBadge: Boolean,
        score: String,
        scoreSeller: String,
        since: SinceScore,
        pdp: PdpScore,
        kpis: List<KpisScore>,
        sellerPerformancePopup: SellerPerformancePopup,
        noKpisText: String,
    ) {
        this.isNew = isNew
        this.newLabel = newLabel
        this.itemSold = itemSold
        this.showBadge = showBadge
        this.score = score
        this.scoreSeller = scoreSeller
        this.since = since
        this.pdp = pdp
        this.kpis = kpis
        this.sellerPerformancePopup = sellerPerformancePopup
        this.noKpisText = noKpisText
    }

    /**
     * Gson uses this constructor when present, so keys missing from the JSON leave these non-null
     * defaults instead of nulls.
     */
    constructor() : this(
        isNew = false,
        newLabel = "",
        itemSold = ItemSoldScore(),
        showBadge =  false,
        score = "",
        scoreSeller = "",
        since = SinceScore(),
        pdp = PdpScore(),
        kpis = listOf(),
        sellerPerformancePopup = SellerPerformancePopup(),
        noKpisText = ""
    )

    /**
     * Combines all eleven fields that equals compares, multiplying by 31 at each step. Keep the
     * two lists identical.
     */
    override fun hashCode(): Int {
        var result = if (isNew) 1 else 0
        result = 31 * result + newLabel.hashCode()
        result = 31 * result + itemSold.hashCode()
        result = 31 * result + (if (showBadge) 1 else 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreSeller.hashCode()
        result = 31 * result + since.hashCode()
        result = 31 * result + pdp.hashCode()
        result = 31 * result + kpis.hashCode()
        result = 31 * result + sellerPerformancePopup.hashCode()
        result = 31 * result + noKpisText.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellerScore(" +
                "isNew=$isNew, " +
                "newLabel=$newLabel, " +
                "itemSold=$itemSold, " +
                "showBadge=$showBadge, " +
                "score=$score, " +
                "scoreSeller=$scoreSeller, " +
                "since=$since, " +
                "pdp=$pdp, " +
                "kpis=$kpis, " +
                "sellerPerformancePopup=$sellerPerformancePopup, " +
                "noKpisText=$noKpisText" +
                ")"
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerScore) return false

        if (isNew != other.isNew) return false
        if (newLabel != other.newLabel) return false
        if (itemSold != other.itemSold) return false
        if (showBadge != other.showBadge) return false
        if (score != other.score) return false
        if (scoreSeller != other.scoreSeller) return false
        if (since != other.since) return false
        if (pdp != other.pdp) return false
        if (kpis != other.kpis) return false
        if (sellerPerformancePopup != other.sellerPerformancePopup) return false
        if (noKpisText != other.noKpisText) return false

        return true
    }

    /**
     * createFromParcel reads in exactly this order. Nested objects are written inline with no null
     * marker, so none of them may be null here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isNew) 1 else 0)
        out.writeString(newLabel)
        itemSold.writeToParcel(out, flags)
        out.writeInt(if (showBadge) 1 else 0)
        out.writeString(score)
        out.writeString(scoreSeller)
        since.writeToParcel(out, flags)
        pdp.writeToParcel(out, flags)
        // The count comes before the items, and the reader relies on it to know how many KpisScore
        // entries follow.
        out.writeInt(kpis.size)
        kpis.forEach { kpi -> kpi.writeToParcel(out, flags) }
        sellerPerformancePopup.writeToParcel(out, flags)
        out.writeString(noKpisText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SellerScore> = object : Parcelable.Creator<SellerScore> {
            override fun createFromParcel(parcel: Parcel): SellerScore {
                val isNew = parcel.readInt() != 0
                // Throws NullPointerException if the parcel holds a null string. writeToParcel
                // only writes these fields from non-null properties.
                val newLabel = parcel.readString()!!
                val itemSold = ItemSoldScore.CREATOR.createFromParcel(parcel)
                val showBadge = parcel.readInt() != 0
                val score = parcel.readString()!!
                val scoreSeller = parcel.readString()!!
                val since = SinceScore.CREATOR.createFromParcel(parcel)
                val pdp = PdpScore.CREATOR.createFromParcel(parcel)
                val kpisSize = parcel.readInt()
                // The capacity is set to the count, so the list is not resized while reading.
                val kpis = ArrayList<KpisScore>(kpisSize).apply {
                    repeat(kpisSize) {
                        add(KpisScore.CREATOR.createFromParcel(parcel))
                    }
                }
                val sellerPerformancePopup = SellerPerformancePopup.CREATOR.createFromParcel(parcel)
                val noKpisText = parcel.readString()!!
                return SellerScore(
                    isNew, newLabel, itemSold, showBadge, score, scoreSeller, since, pdp, kpis,
                    sellerPerformancePopup, noKpisText
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SellerScore?>(size)
        }
    }
}
