/*
 * Describes one entry of a checkout response as Gson reads it. Each @Expose and @SerializedName
 * pair binds a property to a JSON key such as help_text or native_format_ids. The @JvmField
 * properties at the end have no serialized name. They default to false or null and are mutable, so
 * they can be set after parsing.
 */
package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.AdTargeting
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.remote.model.jcheckout.Shipment

/**
 * Only type is non-nullable. Every other JSON-bound property is nullable, so a missing key leaves
 * it null. The native-ad and step properties have defaults, so Kotlin code may leave them out when
 * building an instance.
 */
data class CheckoutItem(
        @Expose
        @SerializedName("cta")
        val cta: String?,
        @Expose
        @SerializedName("shipments")
        val shipments: List<Shipment>?,
        @Expose
        @SerializedName("sku")
        val sku: String?,
        @Expose
        @SerializedName("strategy")
        val strategy: String?,
        @Expose
        @SerializedName("target")
        val target: String?,
        @Expose
        @SerializedName("text")
        val text: String?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("help_text")
        val helpText: String?,
        // Native Ads Vars
        @Expose
        @SerializedName("ad_unit")
        val adUnit: String? = null,

        @Expose
        @SerializedName("native_format_ids")
        val addId: List<String>? = null,
        // Non-API Vars
        @JvmField
        var isStep: Boolean = false,
        @JvmField
        var isFirstStep: Boolean = false,
        @JvmField
        var isLastStep: Boolean = false,

        @JvmField
        var adTargeting: ArrayList<AdTargeting>? = null,
        @JvmField
        var recommendedProducts: List<ProductRegular>? = null
)
