package calnolor

import androidx.recyclerview.widget.DiffUtil
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

class CalnoLorDiffCallback : DiffUtil.ItemCallback<Pair<*, *>>() {

    /**
     * Compares only the first element with equals. The second is ignored.
     */
    override fun areContentsTheSame(oldItem: Pair<*, *>, newItem: Pair<*, *>): Boolean {
        return oldItem.first == newItem.first
    }

    /**
     * Matches by seller id. Both first elements must be SellerPresentationResponse or the cast
     * throws.
     */
    override fun areItemsTheSame(oldItem: Pair<*, *>, newItem: Pair<*, *>): Boolean {
        return (oldItem.first as SellerPresentationResponse).seller.id == (newItem.first as SellerPresentationResponse).seller.id
    }
}
