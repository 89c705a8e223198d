/*
 * Binds the address section of a checkout model onto the holder's labels and wires the change
 * label to its listener. With no address section, the four labels are set to null.
 */
package app.checkout.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import app.ui.binding.TextLabelsBinding
import com.zando.android.app.R

class CheckoutAddressViewHolder(
    val binding: TextLabelsBinding,
    val listener: AddressActionListener?
) : RecyclerView.ViewHolder(binding.rootLayout), CheckoutSectionListener {

    override fun onSectionUpdated(checkoutSectionUiModel: CheckoutSectionUiModel) {

        val addressUiModel =
            checkoutSectionUiModel.addressSection?.let {
                CheckoutAddressUiModel(
                    it.isShippingAvailable,
                    it.sectionTitle,
                    it.changeButtonLabel,
                    it.name,
                    it.address,
                    it.unavailableShippingTitleLabel,
                    it.unavailableShippingSubtitleLabel
                )
            }

        binding.labelOne.text = addressUiModel?.address
        binding.labelThree.text = addressUiModel?.sectionTitle
        binding.labelTwo.text = addressUiModel?.changeButtonLabel
        binding.labelFour.text = addressUiModel?.name

        // A new click listener is set on every update; with a null listener the tap does nothing.
        binding.labelTwo.setOnClickListener(AddressClickListener(this, 0))
        // Runs only when availability is known: available hides contentLayout, and unavailable
        // shows it with the given title and subtitle or the stored defaults. A null leaves these
        // views as they were.
        addressUiModel?.isShippingAvailable?.let {
            binding.contentLayout.visibility = if (it) View.GONE else View.VISIBLE
            binding.labelSix.text = addressUiModel.unavailableShippingTitleLabel ?: binding.labelSix.context.getString(
                R.string.checkout_address_no_delivery_methods_title)
            binding.labelFive.text = addressUiModel.unavailableShippingSubtitleLabel ?: binding.labelSix.context.getString(
                R.string.checkout_address_no_delivery_methods_description)
        }
    }

}
