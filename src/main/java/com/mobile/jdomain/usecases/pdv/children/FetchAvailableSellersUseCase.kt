/*
 * Loads the sellers offering a product one page at a time, remembering the pagination of the last
 * emitted result so each new call asks for the next page.
 */
package com.mobile.jdomain.usecases.pdv.children

import app.paging.PageSource
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.pdv.mpg.AvailableSellersRepository
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.OfferListObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchAvailableSellersUseCase(repository: AvailableSellersRepository) {
    private val repository: PageSource = repository
    var pagination: Pagination? = null

    /**
     * The page number is fixed when this function is called, not when the flow is collected.
     */
    suspend fun fetchAvailableSellers(productRating: String): Flow<Resource<OfferListObject>> =
        this.repository.load(getCurrentPage(), productRating).map {
            // A resource whose data is null clears the pagination, so the next call starts again
            // from page 1.
            this.pagination = (it.data as OfferListObject?)?.pagination
            Resource.copy(it)
        }

    // Page after the last loaded one; the first page when nothing was loaded yet.
    private fun getCurrentPage(): Int {
        // For example, a stored currentPage of 2 makes the next request ask for page 3.
        val currentPage = pagination?.currentPage ?: return 1
        return currentPage + 1
    }
}
