/*
 * Suspending contract that takes product ids and returns a response wrapping a nullable
 * valid-product list.
 */
package productvalidation

import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.newFramework.pojo.BaseResponse

interface ProductValidationService {
    suspend fun validateProducts(productIdList: ArrayList<String>): BaseResponse<ValidProductList?>
}
