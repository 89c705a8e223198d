/*
 * Holds a row's view binding and the loading state its latest bind applied.
 */
package orderstatus

import androidx.recyclerview.widget.RecyclerView
import app.binding.DottedLineItemBinding

class OrderStatusViewHolder(val binding: DottedLineItemBinding) : RecyclerView.ViewHolder(binding.rootLayout){
    /**
     * Starts true; onBindViewHolder overwrites it on every bind.
     */
    var loading: Boolean = true
}
