/*
 * Renders a product's simple variants as size buttons, one per item. Out-of-stock items are
 * disabled. The button whose sku matches selectedProduct is shown selected. selectedIndex records
 * the first in-stock position bound with that sku, and later binds select only that position. Each
 * bind also attaches a SimpleItemClickListener built from the adapter, the holder and the bound
 * position.
 */
package com.mobile.products.details.adapter

import app.adapters.SimpleItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.zando.android.app.R
import databinding.PdvSizeSimplesAdapterBinding
import pdv.simples.PdvSimplesCallbacks

class SimplesAdapter(val items: ArrayList<ProductSimple>, var selectedProduct: ProductSimple?, val listener: PdvSimplesCallbacks?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition: Int? = null
    var selectedIndex: Int? = null

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.sizeTextButton.value.text = items[position].variationValue
        // Out-of-stock buttons are made unclickable and disabled whatever the selection.
        if (items[position].isOutOfStock) {
            holder.sizeTextButton.value.isClickable = false
            holder.sizeTextButton.value.isEnabled = false
        } else {
            // The first bind of the selected product's size marks it as selected
            if (selectedProduct != null && selectedProduct!!.sku == this.items[position].sku && selectedIndex == null) {
                this.selectedIndex = position
                holder.sizeTextButton.value.isSelected = true
                holder.sizeTextButton.value.isPressed = true
                holder.sizeTextButton.value.isEnabled = true
            } else if (selectedProduct != null && selectedProduct!!.sku == this.items[position].sku && selectedIndex != null && position == selectedIndex) {
                holder.sizeTextButton.value.isSelected = true
                holder.sizeTextButton.value.isPressed = true
                holder.sizeTextButton.value.isEnabled = true
            } else {
                holder.sizeTextButton.value.isSelected = false
                holder.sizeTextButton.value.isPressed = false
                holder.sizeTextButton.value.isEnabled = true
            }
        }
        // Set on every bind, so a recycled holder's listener is replaced and refers to its current
        // position.
        holder.sizeTextButton.value.setOnClickListener(SimpleItemClickListener(this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdv_size_simples_adapter, parent, false)
        // Stops with the missing view's resource name if the layout has no size_text button.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.size_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.size_text))
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        return ViewHolder(PdvSizeSimplesAdapterBinding(view as RelativeLayout, button))
    }

    class ViewHolder(binding: PdvSizeSimplesAdapterBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val sizeTextButton = lazy { binding.sizeText }
    }
}
