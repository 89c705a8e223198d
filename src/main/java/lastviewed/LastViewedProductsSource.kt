/*
 * Supplies the last viewed products as a flow of lists, obtained through a suspending call.
 */
package lastviewed

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import kotlinx.coroutines.flow.Flow

interface LastViewedProductsSource {

    suspend fun getLastViewedProducts(): Flow<List<ProductMultiple>>

}
