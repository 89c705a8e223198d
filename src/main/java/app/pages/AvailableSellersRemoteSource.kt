package app.pages

import com.mobile.newFramework.objects.product.OfferListObject
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The other sellers' offers for a product, a page at a time.
 */
interface AvailableSellersRemoteSource {
    suspend fun loadPage(offset: Int, catalogConfigId: String): BaseResponse<OfferListObject>
}
