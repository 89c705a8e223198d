/*
 * Holds an optional title and an optional product list, both defaulting to null.
 */
package widgets

import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class WidgetInformation(
    val title: String? = null,
    val products: List<ProductRegular>? = null
)
