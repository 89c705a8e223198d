package checkout.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RalreTixHighlight {
    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("fees")
    var fees: String? = null

    @Expose
    @SerializedName("save_amount")
    var saveAmount: String? = null

    override fun toString(): String {
        return "RalreTixHighlight(date=$date, fees=$fees, saveAmount=$saveAmount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalreTixHighlight) return false

        if (date != other.date) return false
        if (fees != other.fees) return false
        if (saveAmount != other.saveAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode() gives 0 for a null date, so no check is needed; with all
        // three fields null the result is 0.
        var result = date.hashCode()
        result = 31 * result + (fees?.hashCode() ?: 0)
        result = 31 * result + (saveAmount?.hashCode() ?: 0)
        return result
    }

}
