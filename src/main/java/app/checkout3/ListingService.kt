package app.checkout3

import com.mobile.newFramework.pojo.BaseResponse
import parcel.util.Delivery2

interface ListingService {
    /**
     * Each call sends one String and Int pair and returns a wrapped Delivery2.
     */
    suspend fun fetchListings(listOfPair: Pair<String, Int>): BaseResponse<Delivery2>
}
