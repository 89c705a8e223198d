/*
 * Actions posted to the description live data; ProductLoaded carries the fetched product.
 */
package com.mobile.products.details.children.description

import com.mobile.newFramework.objects.product.pojo.ProductComplete

sealed class ProductDescriptionAction {

    class ProductLoaded(
        val product: ProductComplete
    ) : ProductDescriptionAction()

}
