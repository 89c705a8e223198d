/*
 * Holds the address-selection response that Gson fills from JSON, with each field read from the
 * key in its SerializedName and marked with Expose. Every field is nullable and defaults to null,
 * so a key missing from the JSON leaves its field null. Only checkout is a var, so it can be set
 * after parsing. The companion's withAddresses builds a copy that swaps in a new address list and
 * carries over every other field.
 */
package addresses.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.AdTargeting
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.addresses.checkout.Address
import com.mobile.newFramework.objects.addresses.checkout.SelectAddressesTranslations
import com.mobile.newFramework.objects.common.WidgetSection

import address.response.Pagination

import app.checkout.model.Order as OrderData

import checkout.CheckoutData

data class FetchAddressResponse(

    @field:SerializedName("ads")
    @field:Expose
    val ads: ArrayList<AdTargeting>? = null,

    @field:SerializedName("addresses")
    @field:Expose
    val addresses: List<Address>? = null,

    @field:SerializedName("order")
    @field:Expose
    val order: OrderData? = null,

    @field:SerializedName("page")
    @field:Expose
    val page: PageFormat? = null,

    @field:SerializedName("pagination")
    @field:Expose
    val pagination: Pagination? = null,

    @field:SerializedName("translations")
    @field:Expose
    val translations: SelectAddressesTranslations? = null,

    @field:SerializedName("sections")
    @field:Expose
    val sections: List<WidgetSection>? = null,

    @field:SerializedName("checkout")
    @field:Expose
    var checkout: CheckoutData? = null,

    ) {


    companion object {

        /**
         * Arguments go by position in constructor order, so a field added to or moved in the
         * constructor must be changed here too, or values land in the wrong slot or the new field
         * falls back to null.
         */
        fun withAddresses(response: FetchAddressResponse, addresses: List<Address>?): FetchAddressResponse {
            return FetchAddressResponse(
                response.ads,
                addresses,
                response.order,
                response.page,
                response.pagination,
                response.translations,
                response.sections,
                response.checkout,
            )
        }
    }
}
