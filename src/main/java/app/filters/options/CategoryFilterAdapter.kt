package app.filters.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters4.FilterOptionsAdapter.SingleOptionViewHolder2
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.zando.android.app.R

/**
 * The category options of a filter as a single-choice list: a tap selects that option only and
 * hands its value to the listener.
 */
class CategoryFilterAdapter(val listener: FilterSelectionListener) : RecyclerView.Adapter<SingleOptionViewHolder2>() {

    /** Null entries bind as an empty, unchecked row. */
    var options: List<FilterOptions?> = emptyList()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleOptionViewHolder2 =
        SingleOptionViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.filters_single_option_item, parent, false)
        )

    override fun onBindViewHolder(holder: SingleOptionViewHolder2, position: Int) {
        val option = options[position]
        holder.label.text = option?.label
        holder.radioButton.isChecked = option?.isSelected == true
        holder.selectionZone.setOnClickListener {
            options.forEach { it?.isSelected = false }
            option?.isSelected = true
            notifyDataSetChanged()
            listener.onFilterValueSelected(option?.value.orEmpty())
        }
    }
}
