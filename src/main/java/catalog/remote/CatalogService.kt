/*
 * Suspending remote call that returns the products catalog wrapped in a base response.
 */
package catalog.remote

import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.pojo.BaseResponse

interface CatalogService {
    suspend  fun getProductsCatalog(): BaseResponse<ProductsCatalog>
}
