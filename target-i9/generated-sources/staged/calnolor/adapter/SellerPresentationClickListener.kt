package calnolor.adapter

import android.view.View
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

internal class SellerPresentationClickListener(private val response: SellerPresentationResponse, private val owner: SellerPresentationViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The whole seller is passed on, and a holder without a handler drops the click.
        owner.handler?.onVelraZoClicked(response.seller)
    }

}
