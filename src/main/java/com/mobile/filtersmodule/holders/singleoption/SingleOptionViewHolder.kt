/*
 * Row holder for single-option filters that keeps the binding and a Lazy adapter, which is built
 * with the filter listener on the first adapter.value read.
 */
package com.mobile.filtersmodule.holders.singleoption

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterSingleOptionBinding
import app.filters2.FilterListener
import app.filters4.FilterOptionsAdapter

class SingleOptionViewHolder(val binding: FilterSingleOptionBinding, val filterEventHandler: FilterListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Fixed view type constant of 0 for this kind of row.
         */
        const val viewType = 0
    }
    val adapter = lazy {
        FilterOptionsAdapter(filterEventHandler)
    }
}
