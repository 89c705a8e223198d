/*
 * Binds an order payment model into a recycler row. On selection it sets the name and shows the
 * content in place of the skeleton. Then, for each of six amounts, it shows that amount's row only
 * when the value is above zero and writes the value only in that case. The two discounts are
 * written as text with a leading minus sign, and the other amounts go through setCurrency.
 */
package app.order.payment

import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderPaymentBinding
import currency.CurrencyFormatter
import app.orders.details2.SelectionListener
import com.mobile.jdomain.model.orders.OrderPaymentModel

/**
 * Shows the payment summary of an order, hiding every amount that is missing or not positive
 */
internal class OrderPaymentViewHolder(
    private val binding: OrderPaymentBinding,
    private val currencyFormatter: CurrencyFormatter
) : RecyclerView.ViewHolder(binding.root), SelectionListener {

    override fun onSelected(parcelable: Parcelable?, isLoading: Boolean) {
        // A parcelable of any other type becomes null, which clears the name and hides every
        // section below.
        val payment = parcelable as? OrderPaymentModel
        binding.nameView.text = payment?.name
        setPaymentLoading(false)

        //item prices
        payment?.itemsTotalPrice?.let {
            // The lambda yields Unit, so the elvis branch runs only for a null amount; a zero or
            // negative amount is hidden here in the lambda itself.
            binding.clOrderDetailsItemsTotal.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsItemsTotal.isVisible = false
        }

        // Text is written only for a positive amount, so a hidden row keeps whatever text it had
        // before.
        payment?.itemsTotalPrice?.let {
            if (it > 0.0) binding.itemsTotalPriceView.setCurrency(it)
        }

        //shipping and customs fees
        payment?.shippingFee?.let {
            binding.clOrderDetailsShippingFees.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsShippingFees.isVisible = false
        }

        payment?.shippingFee?.let {
            if (it > 0.0) binding.shippingFeePriceView.setCurrency(it)
        }

        payment?.customsFee?.let {
            binding.clOrderDetailsInternationalDeliveryFee.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsInternationalDeliveryFee.isVisible = false
        }

        payment?.customsFee?.let {
            if (it > 0.0) binding.internationalDeliveryFeePriceView.setCurrency(it)
        }

        //Promotion discount
        payment?.cartRules?.let {
            binding.clOrderDetailsPromotionDiscount.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsPromotionDiscount.isVisible = false
        }

        payment?.cartRules?.let {
            if (it > 0.0) {
                // The discount shows a minus sign before the formatted amount, so cartRules 10.0
                // becomes "- " followed by the formatter's text for 10.0.
                binding.promotionDiscountView.text = StringBuilder().append("- ")
                    .append(currencyFormatter.format(it))
            }
        }

        //voucher discount
        payment?.coupon?.let {
            binding.clOrderDetailsVoucherDiscount.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsVoucherDiscount.isVisible = false
        }

        payment?.coupon?.let {
            if (it > 0.0) {
                binding.voucherDiscountView.text = StringBuilder().append("- ")
                    .append(currencyFormatter.format(it))
            }
        }

        //total price
        payment?.totalPrice?.let {
            binding.clOrderDetailsTotal.isVisible = it > 0.0
        } ?: let {
            binding.clOrderDetailsTotal.isVisible = false
        }

        payment?.totalPrice?.let {
            if (it > 0.0) binding.totalPriceView.setCurrency(it)
        }
    }

    /**
     * The content and the skeleton are always set to opposite visibility, so exactly one of them
     * shows.
     */
    fun setPaymentLoading(isLoading: Boolean) {
        binding.orderDetailsPaymentContent.isVisible = !isLoading
        binding.orderDetailsPaymentSkeleton.root.isVisible = isLoading
    }
}
