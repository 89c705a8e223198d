package app.ui.listeners

import android.view.View
import com.mobile.domain.model.seller.SellerScore
import com.mobile.widget.seller.SellerHeaderPresenter

/**
 * Seller header clicks; kind 1 is the KPI block's title, which shows the seller performance
 * explanation (title and text of the score's popup) through the presenter's listener.
 */
class ClickHandler(
    private val kind: Int,
    private val presenter: SellerHeaderPresenter,
    private val sellerScore: SellerScore?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            val popup = sellerScore?.sellerPerformancePopup ?: return
            presenter.listener?.onLinkClicked(popup.title, popup.text)
        }
    }
}
