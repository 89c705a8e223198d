/*
 * Fills one summary row with the order's chosen payment method each time its section is updated,
 * reading the values from the section's paymentSelectedSection model. The change label sits in
 * titleText, and a tap on it goes back through PaymentEventListener.onShippingAction.
 */
package app.checkout.model2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import app.ui.binding.ListRowBinding
import com.mobile.miro.MiroImageLoader

/**
 * The summary's payment section: the chosen method with its description, promotion badge and icon,
 * and the link that goes back to change it.
 */
class PaymentMethodSectionViewHolder(
    val binding: ListRowBinding,
    val listener: PaymentEventListener?
) : RecyclerView.ViewHolder(binding.root), CheckoutSectionListener {

    override fun onSectionUpdated(checkoutSectionUiItem: CheckoutSectionUiModel) {
        // A section without a selected payment returns before touching any view, so the row keeps
        // whatever it was last bound with.
        val payment = checkoutSectionUiItem.paymentSelectedSection ?: return
        binding.subtitleText.text = payment.sectionTitle
        binding.titleText.text = payment.changeLabel
        binding.actionText.text = payment.name
        binding.primaryText.text = payment.description
        // Null or empty description and badge collapse with GONE and take no space; their text is
        // still set first, so a later update that makes them visible shows the current value.
        binding.primaryText.visibility = if (payment.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.secondaryText.text = payment.promotionBadge
        binding.secondaryText.visibility = if (payment.promotionBadge.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.iconImage.visibility = if (payment.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!payment.imgUrl.isNullOrEmpty()) {
            // The loader instance is created here on first use; the second null check inside the
            // lock keeps a thread that waited for the lock from replacing an instance another
            // thread just made.
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            val request = MiroImageLoader.ImageLoadRequest(payment.imgUrl)
            request.bindView(binding.iconImage)
            request.load(binding.iconImage)
        }
        // The click listener is set again on every update; with a null listener a tap does
        // nothing.
        binding.titleText.setOnClickListener { listener?.onShippingAction() }
    }
}
