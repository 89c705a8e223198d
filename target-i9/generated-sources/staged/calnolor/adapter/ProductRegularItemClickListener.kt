package calnolor.adapter

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class ProductRegularItemClickListener(private val owner: SellerPresentationViewHolder, private val product: ProductRegular) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click is dropped when the holder was built without a handler.
        owner.handler?.onProductClicked(product)
    }

}
