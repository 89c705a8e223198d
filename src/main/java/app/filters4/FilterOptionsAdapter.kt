/*
 * Shows filter options as single-choice radio rows in a RecyclerView. The caller sets options and
 * filterName. Each bind copies an option's label and isSelected flag into the row. It then
 * attaches a FilterOptionClickListener that holds this adapter, the holder and the position, and
 * that listener changes the selection and reports it to eventHandler.
 */
package app.filters4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters2.FilterListener
import com.mobile.components.customfontviews.RadioButton
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.zando.android.app.R

class FilterOptionsAdapter(val eventHandler: FilterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    class SingleOptionViewHolder2(view: View) : RecyclerView.ViewHolder(view)
    {
        var radioButton: RadioButton = view.findViewById(R.id.filter_single_selection_radio)!!;
        var label: TextView = view.findViewById(R.id.filter_single_selection_text)!!;
        var selectionZone: View = view.findViewById(R.id.selection_zone)!!
    }

    /**
     * Entries may be null; such a row gets a null label and an unchecked radio button.
     */
    public var options : List<FilterOptions?> = emptyList()
    public var filterName : String = ""

    override fun getItemCount(): Int {
        return options.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SingleOptionViewHolder2
        holder.label.text = options[position]?.label;

        holder.radioButton.isChecked = options[position]?.isSelected ?: false
        // The listener goes on the selection zone rather than the radio button, and each rebind of
        // a recycled row replaces the previous listener.
        holder.selectionZone.setOnClickListener(FilterOptionClickListener(this,holder,position))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context);
        val singleOptionView = li.inflate(R.layout.filters_single_option_item,parent,false);
        return SingleOptionViewHolder2(singleOptionView);
    }
}
