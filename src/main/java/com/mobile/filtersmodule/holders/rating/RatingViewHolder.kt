/*
 * Keeps a single-option filter row's binding; adapter is a Lazy holder, so the options adapter is
 * only built when adapter.value is first read.
 */
package com.mobile.filtersmodule.holders.rating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterSingleOptionBinding
import app.filters.ui.FilterOptionsAdapter
import app.filters2.FilterListener

class RatingViewHolder(val binding: FilterSingleOptionBinding, val filterEventHandler: FilterListener) : RecyclerView.ViewHolder(binding.root) {
    val adapter = lazy {
        FilterOptionsAdapter(filterEventHandler)
    }
}
