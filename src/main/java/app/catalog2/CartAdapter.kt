/*
 * Shows a fixed set of loading placeholder rows for the cart: a summary, two cross-sell rows, the
 * checkout bar and three widget skeletons. Each entry's CartViewType supplies a typeId that serves
 * as the RecyclerView view type. onCreateViewHolder turns that id back into a type with
 * CartViewType.fromTypeId and inflates the matching binding. onBindViewHolder then puts each
 * holder into its skeleton or loading state. Changing items changes which rows appear, but only
 * these four types can be created.
 */
package app.catalog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.CartCrossSellViewHolder
import app.cart3.CartSummaryViewHolder
import currency.CurrencyFormatter
import app.databinding.CartCheckoutBinding
import app.databinding.CartProductItemBinding
import app.databinding.CartSummaryBinding
import app.databinding.HorizontalListWidgetBinding
import app.listeners3.CartViewHolder
import app.wishlist2.WidgetSkeletonViewHolder
import com.zando.android.app.R

/**
 * currencyFormatter is shared by the summary holder and the checkout-bar holder.
 */
class CartAdapter(
  private val currencyFormatter: CurrencyFormatter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * getItemCount and getItemViewType both read this list, so each adapter position indexes
   * straight into it.
   */
  var items: List<CartViewType> = listOf(
    CartViewType.CartSummary,
    CartViewType.CrossSell,
    CartViewType.CrossSell,
    CartViewType.Create, // CheckoutBar
    CartViewType.WidgetSkeleton,
    CartViewType.WidgetSkeleton,
    CartViewType.WidgetSkeleton,
  )

  override fun getItemViewType(position: Int): Int {
    return items[position].typeId
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CartSummaryViewHolder -> {
        holder.setSkeletonVisible(true)
      }
      is CartCrossSellViewHolder -> {
        // the skeleton's first view is shown only on the first cross-sell row
        val crossSellIndex = items.indexOfFirst { it is CartViewType.CrossSell }
        // With the default list crossSellIndex is 1, so position 1 shows view1 and position 2
        // hides it.
        val visibility = if (position == crossSellIndex) View.VISIBLE else View.GONE
        holder.view.icCartProductSkeleton.view1.visibility = visibility
        holder.setLoading(true)
      }
      is CartViewHolder->{
        holder.setSkeletonVisible(true)
      }
      is WidgetSkeletonViewHolder->{
        holder.setSkeletonVisible(true)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val type = CartViewType.fromTypeId(viewType)
    return when (type) {
      CartViewType.CartSummary -> {
        val binding = CartSummaryBinding.inflate(LayoutInflater.from(parent.context), parent)
        CartSummaryViewHolder(binding, currencyFormatter, null)
      }
      CartViewType.CrossSell -> {
        val binding = CartProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        CartCrossSellViewHolder(binding, null)
      }
      CartViewType.Create -> {
        val inflater = LayoutInflater.from(parent.context)
        // Unlike the other rows, the checkout bar is inflated from cart_checkout_bar_cta with
        // attachToParent false and then bound, which leaves attaching it to the RecyclerView.
        val binding = CartCheckoutBinding.bind( inflater.inflate(R.layout.cart_checkout_bar_cta, parent, false) )
        CartViewHolder(binding, currencyFormatter, null)
      }
      CartViewType.WidgetSkeleton -> {
        val binding = HorizontalListWidgetBinding.inflate(LayoutInflater.from(parent.context), parent)
        WidgetSkeletonViewHolder(binding, null)
      }
      else -> throw IllegalArgumentException("Unknown ViewType")
    }
  }
}
