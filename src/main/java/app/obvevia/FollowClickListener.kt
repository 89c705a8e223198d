/*
 * On click, flips the presenter's follow flag, redraws the follow button from the new value and
 * reports it, with the seller id, to the presenter's listener; nothing happens when seller or its
 * id is null.
 */
package app.obvevia

import android.view.View
import com.mobile.domain.model.seller.Seller
import com.mobile.widget.seller.SellerHeaderPresenter
import app.databinding.SellerHeaderBinding

class FollowClickListener(
    val seller: Seller?,
    val presenter: SellerHeaderPresenter,
    val binding: SellerHeaderBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val userId = seller?.id ?: return
        presenter.followed = !presenter.followed
        with(presenter) { binding.renderFollowButton(presenter.followed) }
        presenter.listener?.onFollowChanged(userId, presenter.followed)
    }
}
