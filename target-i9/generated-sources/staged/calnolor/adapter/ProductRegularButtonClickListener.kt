package calnolor.adapter

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class ProductRegularButtonClickListener(private val owner: SellerPresentationViewHolder, private val product: ProductRegular) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null handler on the owning holder turns this click into nothing.
        owner.handler?.onProductClicked(product)
    }

}
