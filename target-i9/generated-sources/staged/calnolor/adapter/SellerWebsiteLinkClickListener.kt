package calnolor.adapter

import android.view.View
import com.mobile.domain.model.calnoLor.SellerPresentationResponse

internal class SellerWebsiteLinkClickListener(private val response: SellerPresentationResponse, private val owner: SellerFollowViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A seller with no target is skipped, and otherwise only the target string is forwarded.
        val target = response.seller.target
        target?.let { owner.handler?.onSellerNameClicked(it) }
    }

}
