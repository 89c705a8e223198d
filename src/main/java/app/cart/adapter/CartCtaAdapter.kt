package app.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.catalog2.CartViewType
import app.catalog2.CatalogView
import app.catalog2.SectionDiffCallback
import app.databinding.CartCheckoutBinding
import app.listeners3.CartViewHolder
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.R
import currency.CurrencyFormatter

/**
 * The checkout bar row under the cart products: the checkout button with the subtotal and, for
 * countries with call-to-order, the call button. It binds the same way as the floating bar of
 * CartFragment, so both show the same state.
 */
class CartCtaAdapter(
    private val eventHandler: CatalogView,
    private val currencyFormatter: CurrencyFormatter
) : ListAdapter<Pair<WidgetSection, CartViewType>, CartViewHolder>(SectionDiffCallback()) {

    override fun getItemViewType(position: Int) = getItem(position).second.typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_checkout_bar_cta, parent, false)
        return CartViewHolder(CartCheckoutBinding.bind(view), currencyFormatter, eventHandler)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val section = getItem(position).first
        holder.setSkeletonVisible(false)
        with(holder.binding) {
            val cta = section.cta
            if (cta != null) {
                if (!section.allSoldOut) {
                    totalText.text = "$cta (${currencyFormatter.format(section.subTotal?.value ?: 0.0)})"
                    totalText.isEnabled = true
                    orderButton.isEnabled = true
                    totalText.setOnClickListener { eventHandler.showEmptyCart() }
                } else {
                    totalText.text = cta
                    totalText.isEnabled = false
                    orderButton.isEnabled = false
                }
            }
            // hasCallToOrder carries the call-to-order flag the fragment copied into the section.
            val phone = section.cartCallToOrder?.phone
            val showCall = section.hasCallToOrder && !phone.isNullOrEmpty()
            orderButton.visibility = if (showCall) View.VISIBLE else View.GONE
            if (showCall) {
                orderButton.setOnClickListener { eventHandler.openLink(phone.orEmpty()) }
            }
        }
    }
}
