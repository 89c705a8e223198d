/*
 * Shows cart sections in a RecyclerView, where each list entry pairs a WidgetSection with a
 * CartViewType whose typeId serves as the RecyclerView view type. onCreateViewHolder maps that id
 * back through the factory. Header rows get a SimpleViewHolder built from a layout inflated by
 * hand and checked child by child. Product rows get a CartOutOfStockViewHolder that receives the
 * CatalogView handler. Binding copies title and text into header rows, or passes the section and a
 * last-item flag to product rows. List updates go through ListAdapter diffing with
 * SectionDiffCallback.
 */
package app.cart2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.catalog2.CartViewType
import app.catalog2.CatalogView
import app.catalog2.SectionDiffCallback
import app.cart.view.CartOutOfStockViewHolder
import app.cart.view.SimpleViewHolder
import app.databinding.CartProductOosItemBinding
import app.databinding.TwoTextCardBinding
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.R

class CartAdapter2(val handler: CatalogView) : ListAdapter<Pair<WidgetSection, CartViewType>, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /**
     * This id is converted back by fromTypeId in onCreateViewHolder, so every CartViewType in the
     * list needs an id the factory can resolve.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).second.typeId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimpleViewHolder) {
            getItem(position)?.let {
                val cartSection = it.first
                // Null title or text becomes an empty string, so a recycled header never keeps
                // text from an earlier section.
                holder.binding.firstText.text = cartSection.title ?: ""
                holder.binding.secondText.text = cartSection.text ?: ""
            }
        } else if (holder is CartOutOfStockViewHolder) {
            getItem(position)?.let {
                // True only for the final entry: with three items, position 2 gives 3 == 3, so the
                // flag is true.
                val lastPosition = currentList.size == position + 1
                holder.bindOutOfStockItem(it.first, lastPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header and product types are handled; any other resolved type throws.
        return when (CartViewType.CartViewTypeFactory.fromTypeId(viewType)) {
                is CartViewType.OutOfStockHeaderRow -> {
                    // The view is inflated without attaching, because RecyclerView attaches holder
                    // views itself.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_product_oos_header, parent, false)
                    // Tracks the id of the first required child view that cannot be found
                    var missingId = R.id.cl_cart_product_oos_header
                    // Each check sets missingId to the next id before looking it up, so the
                    // exception names the first child that was not found.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_cart_product_oos_header) != null) {
                        missingId = R.id.tv_cart_product_oos_header
                        val headerView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_cart_product_oos_header)
                        if (headerView != null) {
                            missingId = R.id.tv_cart_product_oos_text
                            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_cart_product_oos_text)
                            if (textView != null) {
                                missingId = R.id.v_cart_product_oos_divider
                                val dividerView = ViewBindings.findChildViewById<View>(view, R.id.v_cart_product_oos_divider)
                                if (dividerView != null) {
                                    // The cast assumes the header layout's root is a
                                    // ConstraintLayout; any other root type throws here.
                                    return SimpleViewHolder(TwoTextCardBinding(view as ConstraintLayout, headerView, textView, dividerView))
                                }
                            }
                        }
                    }
                    // Reached only when one of the four lookups returned null.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                is CartViewType.ProductRow ->
                    CartOutOfStockViewHolder(CartProductOosItemBinding.inflate(LayoutInflater.from(parent.context), parent), handler)
                else -> throw IllegalArgumentException("Unknown ViewType")
            }
    }
}
