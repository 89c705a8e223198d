package app.checkout.ui2

/**
 * All fields may be null. A null isShippingAvailable makes the view holder leave the availability
 * views and labels as they were.
 */
class CheckoutAddressUiModel(
    val isShippingAvailable: Boolean?,
    val sectionTitle: String?,
    val changeButtonLabel: String?,
    val name: String?,
    val address: String?,
    val unavailableShippingTitleLabel: String?,
    val unavailableShippingSubtitleLabel: String?
) {

    /**
     * Compares all seven fields. Two models built from the same address section are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutAddressUiModel) return false

        if (sectionTitle != other.sectionTitle) return false
        if (changeButtonLabel != other.changeButtonLabel) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (isShippingAvailable != other.isShippingAvailable) return false
        if (unavailableShippingTitleLabel != other.unavailableShippingTitleLabel) return false
        if (unavailableShippingSubtitleLabel != other.unavailableShippingSubtitleLabel) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal models hash alike. A null field counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = sectionTitle?.hashCode() ?: 0
        result = 31 * result + (changeButtonLabel?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (isShippingAvailable?.hashCode() ?: 0)
        result = 31 * result + (unavailableShippingTitleLabel?.hashCode() ?: 0)
        result = 31 * result + (unavailableShippingSubtitleLabel?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CheckoutAddressUiModel(" +
                "sectionTitle=$sectionTitle, " +
                "changeButtonLabel=$changeButtonLabel, " +
                "name=$name, " +
                "address=$address, " +
                "isShippingAvailable=$isShippingAvailable, " +
                "unavailableShippingTitleLabel=$unavailableShippingTitleLabel, " +
                "unavailableShippingSubtitleLabel=$unavailableShippingSubtitleLabel" +
                ")"
    }
}
