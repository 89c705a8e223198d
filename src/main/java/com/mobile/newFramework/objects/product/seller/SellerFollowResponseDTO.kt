package com.mobile.newFramework.objects.product.seller

import com.google.gson.annotations.SerializedName
import follow.model.SellerFollowResponse

/**
 * Response of following a seller; the seller comes wrapped in "seller_entity".
 */
data class SellerFollowResponseDTO(
        @SerializedName("seller_entity")
        val sellerDTO: SellerDTO
) {
    /**
     * Only the unwrapped seller reaches the domain; the "seller_entity" wrapper is dropped.
     */
    fun toDomainSeller(): SellerFollowResponse {
        return SellerFollowResponse(
                sellerDTO.toDomainSeller()
        )
    }
}
