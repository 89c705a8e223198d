/*
 * Binds a checkout summary section into one form row. It sets the title and total, inflates one
 * child row per breakdown line (items subtotal, shipping, customs and each discount), and fills a
 * voucher area with a code input, error state and up to two voucher cards. Each call to
 * onSectionUpdated rebuilds everything: it resets the input and removes earlier rows, so rebinding
 * a recycled holder does not stack content. Clicks and text edits go to small listener classes
 * that read this holder's view and listener fields. The code watcher is kept in a field so the
 * previous one can be detached before a new one is attached.
 */
package checkout.summary

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.R
import app.ui.binding.CheckoutFormBinding
import checkout.listener.VoucherSelectionListener
import app.checkout.model.CheckoutSummaryEntry
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import java.util.Locale
import com.zando.android.app.jcheckout.R as JCheckoutR

/**
 * The binding and the optional listener are internal so the companion click and text listeners can
 * reach the input field and forward voucher actions.
 */
internal class CheckoutSummaryViewHolder(
    internal val view: CheckoutFormBinding,
    internal val listener: VoucherSelectionListener?
) : RecyclerView.ViewHolder(view.root), CheckoutSectionListener {
    /**
     * The watcher attached on the last bind that showed the voucher input, kept so it can be
     * removed before a new one is added; otherwise each rebind would add another watcher to the
     * same field.
     */
    private var codeInputWatcher: CodeInputWatcher? = null

    /**
     * Every text and visibility is set again on each call, because a recycled holder may still
     * carry state from an earlier section.
     */
    override fun onSectionUpdated(checkoutSectionUiItem: CheckoutSectionUiModel) {
        // All later reads use this copy of the cart section; when the section is null, labels fall
        // back to string resources and the voucher views end up hidden.
        val updateCartSummary = checkoutSectionUiItem.cartSection?.copy()

        view.titleText.text =
            updateCartSummary?.sectionTitle ?: view.root.context.getString(R.string.order_summary_label)
        view.labelText.text =
            updateCartSummary?.totalTranslation ?: view.root.context.getString(R.string.my_order_total_label)
        view.footerText.text = updateCartSummary?.voucherApplyButtonLabel
        updateCartSummary?.total?.let { view.valueText.setCurrency(it) }
        // The input starts editable and empty; the applied-voucher branch below locks it and shows
        // the code only when a voucher is present.
        view.inputField.isEnabled = true
        view.inputField.setText("")

        // Breakdown rows are collected in display order: items subtotal first, then shipping,
        // customs and one row per discount.
        val entries = mutableListOf<CheckoutSummaryEntry>()
        val itemTotalTranslation = updateCartSummary?.itemsSubTotalTranslation
        // A server subtotal label is used as a format pattern with the item count as its only
        // argument, e.g. pattern "Items (%s)" with count 3 gives "Items (3)"; otherwise the string
        // resource is formatted with the count.
        if (!itemTotalTranslation.isNullOrEmpty()) {
            entries.add(
                CheckoutSummaryEntry(
                    String.format(
                        Locale.getDefault(), itemTotalTranslation,
                        updateCartSummary?.count.toString()
                    ),
                    updateCartSummary?.subTotal
                )
            )
        } else {
            entries.add(
                CheckoutSummaryEntry(
                    view.root.context.getString(
                        R.string.checkout_cart_summary_items_total,
                        updateCartSummary?.count.toString()
                    ),
                    updateCartSummary?.subTotal
                )
            )
        }


        // Shipping gets a row only when fees are flagged visible and a fee exists; a fee of zero
        // still gets a row and is later rendered with the free label.
        if (updateCartSummary?.isToShowFees == true && updateCartSummary.shippingFee != null) {
            entries.add(
                CheckoutSummaryEntry(
                    updateCartSummary.shippingFeeTranslation
                        ?: view.root.context.getString(R.string.order_summary_shipping_fee_label),
                    updateCartSummary.shippingFee
                )
            )
        }

        // Customs rows are added only for strictly positive fees, so zero and negative values are
        // left out, unlike shipping.
        updateCartSummary?.internationalCustomsFee?.let {
            if (it > 0) {
                entries.add(
                    CheckoutSummaryEntry(
                        updateCartSummary.internationalCustomsFeeTranslation
                            ?: view.root.context.getString(R.string.int_customs_fee),
                        it
                    )
                )
            }

        }

        // Discount rows carry the discount flag, so the row renderer colors them and wraps the
        // amount in the discount string.
        updateCartSummary?.discounts?.forEach {
            entries.add(CheckoutSummaryEntry(it.label, it.value, true))
        }

        // An applied voucher locks the input, shows its code and turns the footer into a remove
        // action; the voucher list block further down can make the container visible again when a
        // non-empty list is present.
        if (updateCartSummary?.voucher != null) {
            view.inputField.isEnabled = false
            view.inputField.setText(updateCartSummary.voucher.code)
            view.footerText.text = updateCartSummary.voucherRemoveButtonLabel
            view.footerText.isEnabled = true
            view.container.visibility = View.GONE
        }
        val freeLabel = updateCartSummary?.freeLabel
        // Earlier rows are cleared first, so a rebind replaces the breakdown instead of appending
        // to it.
        view.formLayout.removeAllViews()
        if (entries.isNotEmpty()) {
            view.topDivider.visibility = View.VISIBLE
            entries.forEach {
                // Each row is inflated without attaching it to the parent, so it is added
                // explicitly at the end, after its texts are set.
                val entryView = LayoutInflater.from(view.root.context)
                    .inflate(
                        JCheckoutR.layout.checkout_summary_entry_item,
                        view.formLayout,
                        false
                    )
                // Resolve the row's child views, failing with the missing view's resource name
                val labelText = ViewBindings.findChildViewById<TextView>(
                    entryView, JCheckoutR.id.tv_checkout_summary_entry_label
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        entryView.resources.getResourceName(JCheckoutR.id.tv_checkout_summary_entry_label)
                )
                val valueText = ViewBindings.findChildViewById<TextView>(
                    entryView, JCheckoutR.id.tv_checkout_summary_entry_value
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        entryView.resources.getResourceName(JCheckoutR.id.tv_checkout_summary_entry_value)
                )
                // The row's root must be a ConstraintLayout; any other root type makes this cast
                // throw.
                val layout = entryView as ConstraintLayout

                labelText.text = it.text
                // A nonzero number is formatted as currency; exactly 0.0 shows the server free
                // label, or the string resource if there is none, in the highlight color.
                it.value?.also { value ->
                    if (value != 0.0) {
                        valueText.setCurrency(value)
                    } else {
                        valueText.text = freeLabel ?: valueText.context.getString(R.string.free_label)
                        valueText.setTextColor(
                            ContextCompat.getColor(view.root.context, R.color.pkthemeHighlight700)
                        )
                    }
                }

                // A string value overrides whatever the numeric branch wrote, because it runs
                // afterwards.
                it.valueAsString?.also { value ->
                    valueText.text = value
                    valueText.setTextColor(
                        ContextCompat.getColor(view.root.context, R.color.pkthemeHighlight700)
                    )
                }

                // Discount rows are highlighted, and a numeric amount is formatted into the
                // discount string resource, replacing the currency text set above.
                if (it.isDiscount == true) {
                    valueText.setTextColor(
                        ContextCompat.getColor(view.root.context, R.color.pkthemeHighlight700)
                    )
                    it.value?.also { value ->
                        valueText.text =
                            valueText.context.getString(R.string.ph_discount, valueText.formatter.format(value))
                    }
                }

                view.formLayout.addView(layout)
            }
        } else {
            view.topDivider.visibility = View.GONE
        }
        view.hintText.text = updateCartSummary?.voucherInfoTranslation
        // One flag drives the voucher group, error text and footer, while the plain hint text is
        // shown only when the voucher input is hidden.
        val showVoucher = updateCartSummary?.isVoucherInputVisible == true
        view.group.visibility = if (showVoucher)
            View.VISIBLE
        else
            View.GONE
        // This error visibility is refined below: it stays visible only if an error label is
        // present.
        view.errorText.visibility = if (showVoucher)
            View.VISIBLE
        else
            View.GONE

        view.footerText.visibility = if (showVoucher)
            View.VISIBLE
        else
            View.GONE

        view.hintText.visibility = if (showVoucher)
            View.GONE
        else
            View.VISIBLE
        if (showVoucher) {
            view.primaryText.text = updateCartSummary?.voucherHeaderInfoLabel
            view.secondaryText.text = updateCartSummary?.voucherSeeAllButtonLabel
        }
        if (showVoucher) {
            val hint = updateCartSummary?.voucherInfoTranslation
            val error = updateCartSummary?.voucherErrorLabel
            // An empty hint keeps the field's current hint. A non-empty error switches to the red
            // border and shows the message; otherwise the normal voucher border is used.
            if (!TextUtils.isEmpty(hint)) {
                view.inputField.hint = hint
            }
            if (!TextUtils.isEmpty(error)) {
                view.errorText.text = error
                view.inputField.background = AppCompatResources.getDrawable(
                    view.root.context, R.drawable.background_border_red
                )
                view.errorText.visibility = View.VISIBLE
            } else {
                view.inputField.background = AppCompatResources.getDrawable(
                    view.root.context, R.drawable.background_border_voucher
                )
                view.errorText.visibility = View.GONE
            }
            // Footer clicks submit whatever code is currently typed in the input.
            view.footerText.setOnClickListener(CodeApplyClickListener(this))
            // The old watcher is detached before a fresh one is attached, so the footer check runs
            // once per edit.
            codeInputWatcher?.let { view.inputField.removeTextChangedListener(it) }
            codeInputWatcher = CodeInputWatcher(
                this
            ).also { view.inputField.addTextChangedListener(it) }
        }
        // The first two vouchers fill the two fixed card slots, and the see-all text and icon
        // appear only when there are more than two. For example, 3 vouchers show both cards plus
        // see-all, while 1 voucher shows only the first card, with no divider.
        val voucherList = updateCartSummary?.vouchers
        val headerLabel = updateCartSummary?.voucherHeaderInfoLabel ?: view.root.context.getString(R.string.voucher_list_title)
        if (voucherList != null) {
            view.container.visibility = if (voucherList.isNotEmpty()) View.VISIBLE else View.GONE
            view.secondaryText.visibility = if (voucherList.size > 2) View.VISIBLE else View.GONE
            // The see-all click captures the summary and the full list, so it passes on every
            // voucher, not just the two shown.
            view.secondaryText.setOnClickListener(
                VoucherListClickListener(
                    this,
                    updateCartSummary,
                    voucherList
                )
            )
            view.iconImage.visibility = if (voucherList.size > 2) View.VISIBLE else View.GONE
            view.firstVoucher.root.visibility = if (voucherList.isNotEmpty()) View.VISIBLE else View.GONE
            view.secondVoucher.root.visibility = if (voucherList.size > 1) View.VISIBLE else View.GONE
            view.footerDivider.visibility = if (voucherList.size > 1) View.VISIBLE else View.GONE
            if (voucherList.size > 0) {
                val voucherFirst = voucherList[0]
                // The header label replaces the primary text set in the voucher-input block,
                // falling back to a string resource when absent.
                view.primaryText.text = headerLabel
                voucherFirst.amount?.also {
                    view.firstVoucher.valueText.setCurrency(it)
                }
                view.firstVoucher.dateLabelText.text = updateCartSummary?.voucherDateUntilLabel
                view.firstVoucher.dateValueText.text = voucherFirst.date?.until
                view.firstVoucher.applyAction.text = updateCartSummary?.voucherApplyButtonLabel
                // Tapping the card forwards this voucher's code to the listener.
                view.firstVoucher.applyAction.setOnClickListener(VoucherItemClickListener(this, voucherFirst))
            }
            if (voucherList.size > 1) {
                val voucherSecond = voucherList[1]
                voucherSecond.amount?.also {
                    view.secondVoucher.valueText.setCurrency(it)
                }
                view.secondVoucher.dateLabelText.text = updateCartSummary?.voucherDateUntilLabel
                view.secondVoucher.dateValueText.text = voucherSecond.date?.until
                view.secondVoucher.applyAction.text = updateCartSummary?.voucherApplyButtonLabel
                view.secondVoucher.applyAction.setOnClickListener(VoucherApplyClickListener(this, voucherSecond))
            }
        } else {
            // With no voucher list, every card-related view is hidden.
            view.container.visibility = View.GONE
            view.secondaryText.visibility = View.GONE
            view.iconImage.visibility = View.GONE
            view.firstVoucher.root.visibility = View.GONE
            view.secondVoucher.root.visibility = View.GONE
            view.footerDivider.visibility = View.GONE
        }

    }
}
