package address.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names, e.g. "outOfStockText" fills outOfStock.
 */
data class WishlistTranslations(
	@Expose
	@SerializedName("outOfStockText")
	var outOfStock: String,

	@Expose
	@SerializedName("expiredText")
	var expired: String,

	@Expose
	@SerializedName("removeCTA")
	var remove: String,

	@Expose
	@SerializedName("buyNowCTA")
	var buyNow: String
)
