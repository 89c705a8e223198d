package calnolor.adapter

import android.view.View
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

internal class SellerUnfollowClickListener(private val response: SellerPresentationResponse, private val owner: SellerFollowViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The full seller object is handed over, and a null handler drops the click.
        owner.handler?.onVelraZoClicked(response.seller)
    }

}
