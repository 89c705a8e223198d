/*
 * Adds product selection, with its list position and a source string, to the seller callbacks it
 * inherits.
 */
package product.listing

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import app.obvevia.SellerActionListener

interface RegularProductListener : SellerActionListener {
    fun onProductSelected(product: ProductRegular, position: Int, source: String)
}
