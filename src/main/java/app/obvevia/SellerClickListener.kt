/*
 * Passes clicks to the presenter's listener as onSellerClicked with the fixed seller; the listener
 * is read at click time and may be null.
 */
package app.obvevia

import android.view.View
import com.mobile.domain.model.seller.Seller
import com.mobile.widget.seller.SellerHeaderPresenter

class SellerClickListener(
    val seller: Seller,
    val presenter: SellerHeaderPresenter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.listener?.onSellerClicked(seller)
    }
}
