package app.filter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters2.FilterListener
import com.mobile.components.customfontviews.CheckBox
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

/**
 * A multiple-choice list of filter options. Each row is a checkbox with the option's label, checked
 * by the option's isSelected flag. visibleOptions is the part of allOptions the search shows; a
 * click is reported to eventHandler, when there is one, under updateId (the filter's id).
 */
class MultiOptionFilterAdapter : RecyclerView.Adapter<MultiOptionFilterAdapter.OptionViewHolder>() {

    /** Null entries bind as an empty, unchecked row. */
    var allOptions: List<FilterOptions?> = emptyList()
    var visibleOptions: List<FilterOptions?> = emptyList()
    var updateId: String = ""
    var eventHandler: FilterListener? = null

    class OptionViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun getItemCount(): Int = visibleOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return OptionViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = visibleOptions[position]
        holder.checkBox.text = option?.label
        holder.checkBox.isChecked = option?.isSelected == true
        holder.checkBox.setOnClickListener(OptionClickListener(this, position, option))
    }

    /** The options checked now, in list order. */
    fun getSelectedOptions(): ArrayList<FilterOptions?> = ArrayList(allOptions.filter { it?.isSelected == true })
}
