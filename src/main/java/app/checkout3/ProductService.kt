/*
 * Declares a suspending fetch of one product's full details by its sku.
 */
package app.checkout3

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.pojo.BaseResponse

interface ProductService {
    suspend fun fetchProduct(sku: String): BaseResponse<ProductComplete>
}
