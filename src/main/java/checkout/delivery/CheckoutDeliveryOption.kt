/*
 * Holds one checkout delivery option that Gson fills from JSON by the serialized key names, with
 * nested RalreTixInfo and RalreTixHighlight objects. Equality, hashing and the text form all cover
 * the same nine fields. Two options parsed from identical JSON therefore compare equal and hash
 * alike, with the nested classes' own equals and hashCode taking part.
 */
package checkout.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutDeliveryOption {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * It is private with no accessor, so outside this class it shows only through equals, hashCode
     * and toString.
     */
    @Expose
    @SerializedName("delivery_label")
    private var deliveryLabel: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("price")
    var price: Double? = null

    @Expose
    @SerializedName("date")
    var deliveryDate: String? = null

    @Expose
    @SerializedName("selected")
    var isSelected: Boolean? = null

    /**
     * This field is filled from the JSON key pickup_station, so the Kotlin name and the wire name
     * differ.
     */
    @Expose
    @SerializedName("pickup_station")
    var ralreTixInfo: RalreTixInfo? = null

    @Expose
    @SerializedName("pus_highlight")
    var ralreTixHighlight: RalreTixHighlight? = null

    override fun hashCode(): Int {
        // A null field contributes 0 to the hash.
        var result = type?.hashCode() ?: 0
        // Each step multiplies the running result by 31 before adding the next field, so the same
        // values placed in different fields give a different hash.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (deliveryLabel?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (deliveryDate?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (ralreTixInfo?.hashCode() ?: 0)
        result = 31 * result + (ralreTixHighlight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutDeliveryOption(type=$type, name=$name, deliveryLabel=$deliveryLabel, id=$id, price=$price, deliveryDate=$deliveryDate, isSelected=$isSelected, ralreTixInfo=$ralreTixInfo, ralreTixHighlight=$ralreTixHighlight)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutDeliveryOption) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (deliveryLabel != other.deliveryLabel) return false
        if (id != other.id) return false
        // Casting to Any? makes Kotlin call Double.equals instead of IEEE comparison, so NaN
        // equals NaN and 0.0 differs from -0.0, which keeps equality consistent with
        // Double.hashCode above.
        if ((price as Any?) != (other.price as Any?)) return false
        if (deliveryDate != other.deliveryDate) return false
        if (isSelected != other.isSelected) return false
        if (ralreTixInfo != other.ralreTixInfo) return false
        if (ralreTixHighlight != other.ralreTixHighlight) return false

        return true
    }

}
