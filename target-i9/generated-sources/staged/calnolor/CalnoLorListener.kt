package calnolor

import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface CalnoLorListener {
    fun onSellerNameClicked(name: String)
    fun onVelraZoClicked(sellerResponse: Seller)
    fun onProductClicked(product: ProductRegular)
    fun onRemoveSeller(it: Long?)
    fun onEmptyStateAction()
}
