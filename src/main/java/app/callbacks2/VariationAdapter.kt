/*
 * Builds the rows of a RecyclerView list of product variations. The init block keeps each in-stock
 * ProductSimple as its own row, in input order, and joins the variation values of out-of-stock
 * ones into one String row at the end. getItemViewType picks a view type from the item's class and
 * the showAddCart flag. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * branches on the holder class to fill it. The listener goes to every holder, while
 * showStockReminder goes only to the unavailable row's holder.
 */
package app.callbacks2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.MultiActionClickListener
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.zando.android.app.R
import app.databinding.AddCartBinding
import app.databinding.StockInfoBinding
import app.databinding.DualTextBinding
import app.presentation.ClickHandler
import ui.productlist.NegativeProductClickListener
import ui.productlist.PositiveProductClickListener
import ui.productlist.ProductGridViewHolder
import ui.productlist.ProductViewHolder
import ui.productlist.ProductWithActionViewHolder

class VariationAdapter(private val listener: OrderFragmentHolder?, simples: ArrayList<ProductSimple>, showAddCart: Boolean, showStockReminder: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds ProductSimple rows, plus at most one String row, which is always last; init assigns it
     * before any RecyclerView callback can read it.
     */
    lateinit var items: ArrayList<Any?>
    /**
     * These three ids must stay distinct, because getItemViewType and onCreateViewHolder must
     * agree on them.
     */
    private val simpleViewType = 1
    private val addCartViewType = 2
    private val unavailableViewType = 3
    private val showAddCart: Boolean
    private val showStockReminder: Boolean
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, with variations S in stock and M, L out of stock, items is [S, "M, L"].
     * Position 0 gives addCartViewType when showAddCart is set, otherwise simpleViewType, and
     * position 1 gives unavailableViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ProductSimple) {
            if (showAddCart) addCartViewType else simpleViewType
        } else {
            unavailableViewType
        }
    }

    /**
     * Each branch casts the item to the type its holder was created for, so a holder/item mismatch
     * would throw a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductGridViewHolder) {
            val simple = items[position] as ProductSimple
            holder.binding.titleText.text = simple.variationValue
            // With a positive special price, the special price becomes the main price and the
            // regular price is shown struck through; otherwise only the regular price shows.
            if (simple.specialPrice > 0.0) {
                holder.binding.priceText.setCurrency(simple.specialPrice)
                holder.binding.subtitleText.setCurrency(simple.price)
                val oldPriceView = holder.binding.subtitleText
                oldPriceView.visibility = View.VISIBLE
                // The strike-through flag is OR'd in so the view's other paint flags are kept.
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.binding.priceText.setCurrency(simple.price)
                val oldPriceView = holder.binding.subtitleText
                // Recycled views may still show an old price from an earlier bind, so it is hidden
                // explicitly.
                oldPriceView.visibility = View.GONE
            }
            holder.binding.button.setOnClickListener(MultiActionClickListener(3, holder, simple))
            holder.binding.stockInfoView.setStockInfo(simple.stockInfo)
            // The bottom space is only shown when there is no stock info
            holder.binding.spacer.visibility = if (simple.stockInfo != null) View.GONE else View.VISIBLE
        } else if (holder is ProductViewHolder) {
            val simple = items[position] as ProductSimple
            holder.binding.textView61.text = simple.variationValue
            if (simple.specialPrice > 0.0) {
                holder.binding.textView7.setCurrency(simple.specialPrice)
                holder.binding.textView8.setCurrency(simple.price)
                val oldPriceView = holder.binding.textView8
                oldPriceView.visibility = View.VISIBLE
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.binding.textView7.setCurrency(simple.price)
                val oldPriceView = holder.binding.textView8
                oldPriceView.visibility = View.GONE
            }
            val cart = simple.cart
            // A null cart is treated as quantity 0, not at maximum.
            val hasMaxQuantity = cart?.hasMaxQuantity ?: false
            val quantity = simple.cart?.quantity ?: 0
            holder.binding.addCartView.setQuantity(quantity, hasMaxQuantity)
            holder.binding.addCartView.setOnAddCartListener(PositiveProductClickListener(holder, simple))
            holder.binding.addCartView.setOnRemoveFromCartListener(NegativeProductClickListener(holder, simple))
            holder.binding.ucProductListingInfo.setStockInfo(simple.stockInfo)
            // The bottom space is only shown when there is no stock info
            holder.binding.spacer.visibility = if (simple.stockInfo != null) View.GONE else View.VISIBLE
        } else if (holder is ProductWithActionViewHolder) {
            // This String is the comma-joined list of out-of-stock variation values built in init.
            val text = items[position] as String
            holder.binding.text.setFormattedText(R.string.currently_unavailable, text)
            // The subtitle is shown only when the holder reports it is selectable.
            holder.binding.subtitle.visibility = if (holder.selectable) View.VISIBLE else View.GONE
            holder.binding.subtitle.setOnClickListener(ClickHandler(holder, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == simpleViewType) {
            return ProductGridViewHolder(
                    StockInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        }
        if (viewType == addCartViewType) {
            return ProductViewHolder(
                    AddCartBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        }
        if (viewType == unavailableViewType) {
            return ProductWithActionViewHolder(
                    DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, showStockReminder)
        }
        // It is reached only for a view type outside the three that getItemViewType returns.
        throw IllegalArgumentException("Unknown ViewType")
    }

    init {
        // A separator goes in only once the builder already has text, so "M" then "L" gives "M, L"
        // with no leading comma.
        val currentUnavailableVariationBuilder = StringBuilder()
        items = ArrayList()
        for (simple in simples) {
            if (simple.isOutOfStock) {
                if (currentUnavailableVariationBuilder.isNotEmpty()) {
                    currentUnavailableVariationBuilder.append(", ")
                }
                currentUnavailableVariationBuilder.append(simple.variationValue)
            } else {
                items.add(simple)
            }
        }
        val currentUnavailableVariations = currentUnavailableVariationBuilder.toString()
        // The unavailable row is added only when at least one variation is out of stock. If every
        // variation is out of stock, the list holds just this one row.
        if (currentUnavailableVariations.isNotEmpty()) {
            items.add(currentUnavailableVariations)
        }
        // Both flags are declared without initializers, so they must be assigned here.
        this.showAddCart = showAddCart
        this.showStockReminder = showStockReminder
    }
}
