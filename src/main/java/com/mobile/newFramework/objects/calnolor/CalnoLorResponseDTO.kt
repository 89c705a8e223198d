/*
 * Holds the parsed JSON payload of a response listing sellers and suggested sellers, and converts
 * it into the domain CalnoLorResponse. Every field is nullable, so any key absent from the
 * response simply leaves that field null.
 */
package com.mobile.newFramework.objects.calnolor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.common.PaginationCalnoLor
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.seller.SellerDTO

data class CalnoLorResponseDTO(
    @SerializedName("sellers")
    @Expose
    val sellers: List<SellerDTO>? = null,

    @SerializedName("suggestedSellers")
    @Expose
    val suggestedSellers: List<SellerDTO>? = null,

    @SerializedName("sections")
    @Expose
    val sections: WidgetSection? = null,

    @SerializedName("page")
    @Expose
    val page: PageFormat? = null,

    @SerializedName("translations")
    @Expose
    val translations: CalnoLorTranslationsDTO? = null,

    @SerializedName("pagination")
    @Expose
    var paginationInfo: PaginationCalnoLor? = null

) {
    /**
     * Only the seller lists and translations are converted to domain types, and a null list or
     * translations object stays null. Sections, page and pagination pass through as the same
     * objects, and the positional arguments must follow the domain constructor's order.
     */
    fun toDomainCalnoLor(): com.mobile.domain.model.calnoLor.CalnoLorResponse {
        return com.mobile.domain.model.calnoLor.CalnoLorResponse(
            sellers?.map {it.toDomainSeller()},
            suggestedSellers?.map {it.toDomainSeller()},
            sections,
            page,
            translations?.toDomainTranslation(),
            paginationInfo
        )
    }
}
