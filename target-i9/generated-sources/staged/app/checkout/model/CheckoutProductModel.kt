package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Gson can build this from partial JSON.
 */
data class CheckoutProductModel(
    @SerializedName("sku")
    @Expose
    val sku: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("price_converted")
    @Expose
    val priceConverted: Double? = null,
    @SerializedName("price")
    @Expose
    val price: Double? = null,
    @SerializedName("special_price")
    @Expose
    val specialPrice: Double? = null,
    @SerializedName("special_price_converted")
    @Expose
    val specialPriceConverted: Double? = null,
    @SerializedName("variation_value")
    @Expose
    val variationValue: String? = null,
    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null,
    @SerializedName("brand_entity")
    @Expose
    val brandEntity: BrandEntity? = null,
    @SerializedName("category_entity")
    @Expose
    val categoryEntity: CategoryEntity? = null
)
