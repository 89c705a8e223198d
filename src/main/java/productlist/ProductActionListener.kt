/*
 * Callbacks for refresh, retry and product clicks from a product list.
 */
package productlist

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface ProductActionListener {
        fun onRefresh()
        fun onRetry()
        fun onProductClick(product: ProductRegular)
    }
