/*
 * Lists pairs as radio rows, showing the second value as the label and checking the row whose
 * first value equals selectedValue. The caller sets items and selectedValue directly, each click
 * goes to ToggleClickListener with the row's pair, and SelectionListener receives a chosen pair.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.ToggleClickListener
import app.databinding.RadioItemBinding
import com.mobile.components.customfontviews.RadioButton

class RegionCityAdapter(val handler: SelectionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each pair is the value compared with selectedValue, then the label shown.
     */
    var items: List<Pair<String, String>> = emptyList()
    var selectedValue: String? = null

    interface  SelectionListener{
        fun onSelected(selection: Pair<String, String>)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RegionViewHolder).apply {
            val item = items[position]
            radioButton.text= item.second
            // With no selectedValue the checked state is left alone, so a recycled row keeps
            // whatever it last showed.
            if (selectedValue!=null) {
                radioButton.isChecked = item.first == selectedValue
            }
            selectionZone.setOnClickListener(ToggleClickListener(1,this@RegionCityAdapter,item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RadioItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegionViewHolder(itemBinding)
    }


    class RegionViewHolder(binding: RadioItemBinding):RecyclerView.ViewHolder(binding.root){
        var radioButton: RadioButton =  binding.radio
        var selectionZone: FrameLayout = binding.container
    }
}
