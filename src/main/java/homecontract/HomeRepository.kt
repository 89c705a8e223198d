package homecontract

import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The shop's home page (CMS widgets and catalog blocks).
 */
interface HomeRepository {
    suspend fun getHome(): Flow<Resource<ProductsCatalog>>
}
