/*
 * Pairs one seller with its optional translations and maps both into the domain
 * SellerPresentationResponse.
 */
package com.mobile.newFramework.objects.calnolor

import com.mobile.newFramework.objects.product.seller.SellerDTO

data class SellerPresentationResponseDTO (
    val seller: SellerDTO,
    val calnoLorTranslations: CalnoLorTranslationsDTO? = null
){
    /**
     * The seller is always converted, while missing translations become null.
     */
    fun toDomainSellerPresentationResponse(): com.mobile.domain.model.calnoLor.SellerPresentationResponse {
        return com.mobile.domain.model.calnoLor.SellerPresentationResponse(
            seller.toDomainSeller(),
            calnoLorTranslations?.toDomainTranslation()
        )
    }
}
