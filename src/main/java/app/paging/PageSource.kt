package app.paging

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.OfferListObject
import kotlinx.coroutines.flow.Flow

interface PageSource {
    /**
     * The seed may be null. Each emission is the state of one page request.
     */
    suspend fun load(page: Int, seed: String?): Flow<Resource<OfferListObject>>
}
