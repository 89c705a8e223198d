package calnolor.adapter

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class ProductRegularCardClickListener(private val owner: SellerFollowViewHolder, private val product: ProductRegular) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The product card click does nothing when the holder has no handler.
        owner.handler?.onProductClicked(product)
    }

}
