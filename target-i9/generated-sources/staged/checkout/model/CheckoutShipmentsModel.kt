package checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives a no-argument constructor. Gson then leaves absent
 * keys at these defaults, but an explicit JSON null overrides them.
 */
data class CheckoutShipmentsModel(
    @Expose
    @SerializedName("date")
    val date: String? = "",

    @Expose
    @SerializedName("id")
    val id: String? = "",

    @Expose
    @SerializedName("name")
    val name: String? = "",

    @Expose
    @SerializedName("price")
    val price: Double? = null,

    @Expose
    @SerializedName("products")
    val products: List<CheckoutShipmentsProductsInnerModel>? = null,

    @Expose
    @SerializedName("seller_entity")
    val sellerEntity: CheckoutShipmentsSellerEntityInnerModel? = null,

    @Expose
    @SerializedName("shipping_types")
    val shippingTypes: List<CheckoutShipmentsShippingTypesInnerModel>? = null
)
