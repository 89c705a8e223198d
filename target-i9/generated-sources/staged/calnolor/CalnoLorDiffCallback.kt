package calnolor

import androidx.recyclerview.widget.DiffUtil
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

class CalnoLorDiffCallback : DiffUtil.ItemCallback<Pair<SellerPresentationResponse, SectionViewType>>() {

    /**
     * Compares only the first element with equals. The second is ignored.
     */
    override fun areContentsTheSame(oldItem: Pair<SellerPresentationResponse, SectionViewType>, newItem: Pair<SellerPresentationResponse, SectionViewType>): Boolean {
        return oldItem.first == newItem.first
    }

    /**
     * Matches by seller id.
     */
    override fun areItemsTheSame(oldItem: Pair<SellerPresentationResponse, SectionViewType>, newItem: Pair<SellerPresentationResponse, SectionViewType>): Boolean {
        return (oldItem.first as SellerPresentationResponse).seller.id == (newItem.first as SellerPresentationResponse).seller.id
    }
}
