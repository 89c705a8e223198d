package calnolor.adapter

import android.view.View
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

internal class SellerWebsiteClickListener(private val response: SellerPresentationResponse, private val owner: SellerPresentationViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sellers without a target are skipped, and the handler receives only the target.
        val target = response.seller.target
        target?.let { owner.handler?.onSellerNameClicked(it) }
    }

}
