package app.address.search

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.reviews.ProductRatingPage
import kotlinx.coroutines.flow.Flow

interface AddressSearch {
  /**
   * One page of the ratings and reviews of the product that the query names.
   */
  suspend fun getProductRating(page: Int, query: String): Flow<Resource<ProductRatingPage>>
}
