/*
 * Binds the delivery and shipping part of a checkout section into a recycler row. It fills the
 * title and change labels and shows the shipments in a vertical list behind a new adapter. Its two
 * tappable labels reach the voucher action listener through the click listener classes, created
 * with type 0.
 */
package checkout

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VoucherListBinding
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import view.click.CheckoutDeliveryShippingAdapter
import checkout.listener.VoucherActionListener
import currency.CurrencyFormatter

class DeliverySectionViewHolder(
    val view: VoucherListBinding,
    val sectionListener: CheckoutActions?,
    val actionListener: VoucherActionListener?,
    val currencyFormatter: CurrencyFormatter,
) :
    RecyclerView.ViewHolder(view.root), CheckoutSectionListener {
    override fun onSectionUpdated(checkoutSectionUiItem: CheckoutSectionUiModel) {
        // When the section has no delivery and shipping part, nothing in the row is touched.
        checkoutSectionUiItem.deliveryAndShippingSection?.also {

            view.actionText.text = it.sectionTitleLabel
            view.valueText.text = it.changeLabel

            view.itemList.layoutManager = LinearLayoutManager(
                view.itemList.context, RecyclerView.VERTICAL, false
            )


            // A fresh layout manager and adapter are built on each update, so the list is rebuilt
            // from the latest section model.
            val adapter =
                CheckoutDeliveryShippingAdapter(it, sectionListener, currencyFormatter)
            view.itemList.adapter = adapter


            // Tapping the change label calls onVoucherApplied; tapping the modify-cart label below
            // calls onVoucherDismissed.
            view.valueText.setOnClickListener(CheckoutNavigationClickListener(this, 0))

            // The label is made visible even without a modifyCartLabel, and in that case it keeps
            // whatever text it already had.
            if (it.modifyCartLabel != null) {
                view.labelText.text = it.modifyCartLabel
            }
            view.labelText.visibility = View.VISIBLE
            view.labelText.setOnClickListener(CheckoutDialogClickListener(this, 0))
        }
    }
}
