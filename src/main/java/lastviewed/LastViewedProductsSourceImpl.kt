/*
 * Adapts a LastViewedRepository to LastViewedProductsSource by passing its recently viewed
 * products flow through unchanged, and also exposes the same repository publicly as a
 * RecentlyViewedSource.
 */
package lastviewed

import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import kotlinx.coroutines.flow.Flow
import app.recentlyviewed.RecentlyViewedSource

class LastViewedProductsSourceImpl(lastViewedRepository: LastViewedRepository) : LastViewedProductsSource {

    /**
     * Same instance as lastViewedRepository, typed as RecentlyViewedSource; this assignment
     * compiles only because the repository type implements that interface.
     */
    val repository: RecentlyViewedSource = lastViewedRepository

    private val lastViewedRepository = lastViewedRepository

    /**
     * The viewed products themselves (the repository's sku flow only names them).
     */
    override suspend fun getLastViewedProducts(): Flow<List<ProductMultiple>> {
        return lastViewedRepository.getRecentlyViewedProductsFlow()
    }
}
