package com.mobile.filtersmodule.holders.mainmultioption

import androidx.recyclerview.widget.RecyclerView

import app.filter.adapter.MultiOptionFilterAdapter
import app.databinding.ListItemBinding2
import app.filters2.FilterListener

/**
 * View holder of single filter item, that contains multiple options(values) for one filter.
 */
class MainMultiOptionViewHolder(
    val binding: ListItemBinding2,
    val filterEventHandler: FilterListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is a Lazy wrapper, not a delegate, so each holder creates its adapter on first access
     * to value.
     */
    val adapter = lazy { MultiOptionFilterAdapter() }

}
