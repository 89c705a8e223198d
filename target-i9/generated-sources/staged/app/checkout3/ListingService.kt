package app.checkout3

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery

interface ListingService {
    /**
     * Each call sends one String and Int pair and returns a wrapped Delivery.
     */
    suspend fun fetchListings(listOfPair: Pair<String, Int>): BaseResponse<Delivery>
}
