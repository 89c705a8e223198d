package app.lastviewed3

import androidx.recyclerview.widget.RecyclerView
import app.binding.LastViewedItemBinding
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class LastViewedViewHolder(
    val binding: LastViewedItemBinding,
    val eventHandler: LastViewedEventHandler?,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Indicates if the selected simple product of this multi simple is out of stock,
     * or, when none is selected, if all of its simples are out of stock
     *
     * @return true if out of stock, otherwise false
     */
    fun isOutOfStock(multiple: ProductMultiple): Boolean {
        if(multiple.selectedSimple != null){
            // A selected simple with no stock flag counts as in stock.
            return multiple.selectedSimple?.isOutOfStock?:false
        }else{
            // So the main product should be out of stock if all the simples are out of stock
            multiple.simples?.forEach {
                if(!it.isOutOfStock) return false
            }
            return true
        }
    }
}
