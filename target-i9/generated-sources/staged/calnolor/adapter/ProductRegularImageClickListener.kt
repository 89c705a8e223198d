package calnolor.adapter

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class ProductRegularImageClickListener(private val owner: SellerFollowViewHolder, private val product: ProductRegular) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The image click is ignored whenever the owning holder lacks a handler.
        owner.handler?.onProductClicked(product)
    }

}
