package calnolor.adapter

import android.view.View
import app.orders.details2.OrderActionAdapter
import com.mobile.jdomain.model.orders.OrderActionModel
import com.mobile.newFramework.objects.product.pojo.ProductRegular

/**
 * Kind 0 expects a SellerPresentationViewHolder and a ProductRegular. Any other kind expects an
 * OrderActionModel and an OrderActionAdapter, or the casts throw.
 */
internal class MultiActionClickListener(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val owner = first as SellerPresentationViewHolder
                val product = second as ProductRegular
                owner.handler?.onProductClicked(product)
            }
            else -> {
                val action = first as OrderActionModel
                val adapter = second as OrderActionAdapter
                // Actions with a null type never reach the handler.
                action.type?.let { adapter.onActionClick.invoke(it) }
            }
        }
    }
}
