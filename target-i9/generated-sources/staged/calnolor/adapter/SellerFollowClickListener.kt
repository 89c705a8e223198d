package calnolor.adapter

import android.view.View
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

internal class SellerFollowClickListener(private val response: SellerPresentationResponse, private val owner: SellerFollowViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the seller id reaches the handler, and a null handler drops the click.
        owner.handler?.onRemoveSeller(response.seller.id)
    }

}
