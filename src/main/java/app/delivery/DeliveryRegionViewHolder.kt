/*
 * Row that holds the delivery region and city pickers, with an expanded flag and one switch that
 * shows or hides the pickers together. Its listener is the one DeliveryClickListener calls with
 * the region id when a type 0 row is clicked.
 */
package app.delivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentLayoutBinding
import app.products.delivery.DeliveryOverlayListener

class DeliveryRegionViewHolder(val binding : ContentLayoutBinding,
                               val listener: DeliveryOverlayListener?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as true on every new holder.
     */
    var expanded = true

    /**
     * GONE, not INVISIBLE, so the hidden title and sections take no space in the layout.
     */
    fun setSectionsVisible( isVisible : Boolean){
        binding.apply {
            titleDelivery.visibility = if(isVisible) View.VISIBLE else View.GONE
            regionSection.root.visibility = if(isVisible) View.VISIBLE else View.GONE
            citySection.root.visibility = if(isVisible) View.VISIBLE else View.GONE
        }

    }

    companion object{
        const val VIEW_TYPE = 0
    }

}
