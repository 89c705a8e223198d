/*
 * Fetches the products catalog in one suspending call, with the request parameters passed as
 * ContentValues.
 */
package app.products.catalog

import android.content.ContentValues
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.pojo.BaseResponse

interface ProductsCatalogSource {
    suspend fun fetchProductsCatalog(values: ContentValues): BaseResponse<ProductsCatalog>
}
