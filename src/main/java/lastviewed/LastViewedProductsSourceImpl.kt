package lastviewed

import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import kotlinx.coroutines.flow.Flow
import app.recentlyviewed.RecentlyViewedSource

class LastViewedProductsSourceImpl(lastViewedRepository: LastViewedRepository) : LastViewedProductsSource {

    /**
     * LastViewedRepository must implement RecentlyViewedSource for this assignment to compile.
     */
    val repository: RecentlyViewedSource = lastViewedRepository

    /**
     * Returns the repository's flow unchanged.
     */
    override suspend fun getLastViewedProducts(): Flow<List<ProductMultiple>> {
        return repository.getRecentlyViewedFlow()
    }
}
