package calnolor.adapter

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class ProductRegularTitleClickListener(private val owner: SellerFollowViewHolder, private val product: ProductRegular) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The title click reaches the handler only if the holder has one.
        owner.handler?.onProductClicked(product)
    }

}
