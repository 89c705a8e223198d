/*
 * Shows one button per product variation and highlights the one whose simpleSku matches the
 * current selection. A tap moves the highlight locally by rebinding every row. It then tells the
 * owning fragment through OnProductSelectedListener, so the fragment can pass the choice on.
 */
package com.mobile.stockreminder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.stockreminder.StockReminderFragment
import com.mobile.stockreminder.StockReminderSimpleProductView
import com.zando.android.app.R
import app.databinding.RelativeButtonBinding

class StockReminderVariationsAdapter(
    private val products: List<StockReminderSimpleProductView>,
    private var selectedProduct: StockReminderSimpleProductView?,
    fragment: StockReminderFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment must implement OnProductSelectedListener; it receives every tap.
     */
    private val listener: OnProductSelectedListener = fragment

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stock_reminder_size_simples_adapter, parent, false)
        // The layout must contain the variation button
        val button = ViewBindings.findChildViewById<Button>(view, R.id.bt_variation_simple)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bt_variation_simple)
            )
        return ViewHolder(RelativeButtonBinding(view as RelativeLayout, button))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val button = viewHolder.sizeTextButton
        button.text = products[position].label
        // Selection is compared by simpleSku, not by object identity.
        button.isSelected = selectedProduct?.simpleSku == products[position].simpleSku
        button.setOnClickListener {
            val product = products[position]
            // Store the choice before notifyDataSetChanged so the rebind highlights the new row
            // and clears the old one.
            selectedProduct = product
            notifyDataSetChanged()
            listener.onProductSelected(product)
        }
    }

    class ViewHolder(binding: RelativeButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved on first access, then reused on every rebind.
         */
        val sizeTextButton by lazy { binding.button }
    }

    interface OnProductSelectedListener {
        fun onProductSelected(product: StockReminderSimpleProductView)
    }
}
