/*
 * Declares one callback that takes the ProductComplete a user clicked.
 */
package product.list

import com.mobile.newFramework.objects.product.pojo.ProductComplete

interface ProductClickListener {
    fun onProductClicked2(productComplete: ProductComplete)
}
