package app.checkout3

import com.mobile.newFramework.objects.product.reviews.ProductRatingPage
import com.mobile.newFramework.pojo.BaseResponse

interface EntryService {
    /**
     * One page of a product's ratings and reviews; urlParameter names the product.
     */
    suspend fun getRatingReviews(page: Int, urlParameter: String): BaseResponse<ProductRatingPage>
}
