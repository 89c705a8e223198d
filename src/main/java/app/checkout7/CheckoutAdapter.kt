/*
 * Shows a checkout screen as a RecyclerView list of sections, each a CheckoutSectionUiModel whose
 * type string picks a layout and a view holder. getItemViewType turns that string into one of the
 * companion's numeric view types. onCreateViewHolder then inflates the matching layout, checks
 * that each required child view exists, wraps the views in a binding and builds the holder with
 * the listeners given to the constructor. onBindViewHolder hands the model to that holder. The
 * listeners and the currency formatter are held as vals for the adapter's whole life and shared by
 * every holder it creates, and unmapped types get a blank placeholder row.
 */
package app.checkout7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout.CheckoutSectionViewHolder
import app.ui.binding.CheckoutFormBinding
import app.ui.binding.ListRowBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.RecyclerTextBinding
import app.ui.binding.ScrollableFormBinding
import app.ui.binding.SimpleListBinding
import app.ui.binding.TextLabelsBinding
import app.ui.binding.VoucherItemBinding2
import app.ui.binding.VoucherListBinding
import checkout.DeliverySectionViewHolder
import checkout.empty.EmptyInfoSectionViewHolder
import checkout.listener.VoucherActionListener
import checkout.listener.VoucherSelectionListener
import checkout.payment.PaymentSectionViewHolder
import checkout.summary.CheckoutSummaryViewHolder
import app.checkout.shipment.ShipmentSectionViewHolder
import app.checkout.ui2.AddressActionListener
import app.checkout.ui2.CheckoutAddressViewHolder
import app.checkout.model2.PaymentEventListener
import app.checkout.model2.PaymentMethodSectionViewHolder
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.jcheckout.R
import currency.CurrencyFormatter

/**
 * All listeners default to null and are passed to holders as they are, so a holder built without
 * one receives null. ListAdapter compares each newly submitted list with the current one through
 * ItemDiffCallback before rows are created or rebound.
 */
class CheckoutAdapter(val currencyFormatter: CurrencyFormatter, val actions: CheckoutActions? = null,
                      val paymentListener: VoucherSelectionListener? = null,
                      val addressListener: AddressActionListener? = null,
                      val paymentMethodListener: PaymentEventListener? = null,
                      val summaryListener: VoucherActionListener? = null)
    : ListAdapter<CheckoutSectionUiModel, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * View type numbers start at 1 and only need to differ from one another. The -1 that
     * getItemViewType returns for unmapped types matches none of them, so onCreateViewHolder falls
     * through to its else branch.
     */
    companion object {
        const val VIEW_TYPE_CART_SUMMARY = 1
        const val VIEW_TYPE_ADDRESS_INFO = 2
        const val VIEW_TYPE_DELIVERY_OPTIONS = 3
        const val VIEW_TYPE_SHIPMENT_INFO = 4
        const val VIEW_TYPE_PAYMENT_GROUPS = 5
        const val VIEW_TYPE_PAYMENT = 6
        const val VIEW_TYPE_EMPTY_INFO = 7
        const val VIEW_TYPE_DELIVERY_AND_SHIPPING = 8
    }

    /**
     * The type string must match exactly, so any other spelling or case falls to -1, and two
     * spellings, "delivery_options" and "delivery", share one layout. Example: a section typed
     * "payment_groups" yields 5 and gets PaymentSectionViewHolder, while "payment" yields 6 and
     * gets PaymentMethodSectionViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        "cart_summary" -> VIEW_TYPE_CART_SUMMARY
        "address_info" -> VIEW_TYPE_ADDRESS_INFO
        "delivery_options", "delivery" -> VIEW_TYPE_DELIVERY_OPTIONS
        "shipment_info" -> VIEW_TYPE_SHIPMENT_INFO
        "payment_groups" -> VIEW_TYPE_PAYMENT_GROUPS
        "payment" -> VIEW_TYPE_PAYMENT
        "empty_info" -> VIEW_TYPE_EMPTY_INFO
        "delivery_and_shipping_options" -> VIEW_TYPE_DELIVERY_AND_SHIPPING
        else -> -1
    }

    /**
     * Binding does not consult the view type again: RecyclerView hands back a holder created for
     * this position's type, and the model is forwarded to it unchanged, so what the row shows
     * comes from that holder's onSectionUpdated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewModel = getItem(position)
        // A holder that is not a CheckoutSectionListener, such as EmptyViewHolder, is skipped.
        // Every holder built for a known view type must implement CheckoutSectionListener.
        itemViewModel?.let {
            (holder as? CheckoutSectionListener)?.onSectionUpdated(it)
        }
    }

    // Each section binds its layout by hand; the id of the first missing child view is reported.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch follows one pattern: inflate with attachToRoot false so the parent's layout
        // params apply while RecyclerView does the attaching, look up the children inside run, and
        // return the finished holder from within run. Because run is inline, that return leaves
        // onCreateViewHolder itself, so run yields a value only when an elvis fires, and the throw
        // after it is reached only on that path.
        return when (viewType) {
            VIEW_TYPE_CART_SUMMARY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_summary_item, parent, false)
                // This run requires seventeen plain views and two included voucher rows, checked
                // in the order written.
                val missingId = run {
                    val clVouchersList = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_vouchers_list)
                        ?: return@run R.id.cl_vouchers_list
                    // The header container is looked up but not kept; the binding never receives
                    // it, yet its absence still aborts holder creation.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_vouchers_list_header)
                        ?: return@run R.id.cl_vouchers_list_header
                    val dividerTotal = ViewBindings.findChildViewById<View>(view, R.id.divider_checkout_summary_total)
                        ?: return@run R.id.divider_checkout_summary_total
                    val dividerVoucher = ViewBindings.findChildViewById<View>(view, R.id.divider_checkout_summary_voucher)
                        ?: return@run R.id.divider_checkout_summary_voucher
                    val ivVouchersHeaderArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_vouchers_header_arrow)
                        ?: return@run R.id.iv_vouchers_header_arrow
                    val layoutEntries = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_checkout_summary_entries)
                        ?: return@run R.id.layout_checkout_summary_entries
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_summary_title)
                        ?: return@run R.id.tv_checkout_summary_title
                    // Labels here mix the custom-font TextView imported from customfontviews with
                    // AppCompatTextView; each type argument has to match the parameter type
                    // CheckoutFormBinding declares for that slot.
                    val tvTotalLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_checkout_summary_total_label)
                        ?: return@run R.id.tv_checkout_summary_total_label
                    val tvTotalValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_checkout_summary_total_value)
                        ?: return@run R.id.tv_checkout_summary_total_value
                    val tvVoucherLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_checkout_summary_voucher_label)
                        ?: return@run R.id.tv_checkout_summary_voucher_label
                    val tvVouchersHeaderInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_vouchers_header_info)
                        ?: return@run R.id.tv_vouchers_header_info
                    val tvSeeAllLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_vouchers_header_see_all_button_label)
                        ?: return@run R.id.tv_vouchers_header_see_all_button_label
                    val voucherEditText = ViewBindings.findChildViewById<EditText>(view, R.id.voucher_edit_text)
                        ?: return@run R.id.voucher_edit_text
                    val voucherErrorText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.voucher_edit_text_error_text_view)
                        ?: return@run R.id.voucher_edit_text_error_text_view
                    val voucherInputGroup = ViewBindings.findChildViewById<Group>(view, R.id.voucher_input_group)
                        ?: return@run R.id.voucher_input_group
                    val voucherSubmitButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.voucher_submit_button)
                        ?: return@run R.id.voucher_submit_button
                    val vouchersListDivider = ViewBindings.findChildViewById<View>(view, R.id.vouchers_list_divider)
                        ?: return@run R.id.vouchers_list_divider
                    // The voucher rows are included layouts, so each found view gets its own
                    // VoucherItemBinding2. A missing row exits before bind runs.
                    val voucherItem1 = VoucherItemBinding2.bind(
                        ViewBindings.findChildViewById<View>(view, R.id.vouchers_list_item_1)
                            ?: return@run R.id.vouchers_list_item_1)
                    val voucherItem2 = VoucherItemBinding2.bind(
                        ViewBindings.findChildViewById<View>(view, R.id.vouchers_list_item_2)
                            ?: return@run R.id.vouchers_list_item_2)
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException. Arguments are positional, so their order must follow the
                    // CheckoutFormBinding constructor.
                    val binding = CheckoutFormBinding(view as LinearLayout, clVouchersList, dividerTotal,
                        dividerVoucher, ivVouchersHeaderArrow, layoutEntries, tvTitle, tvTotalLabel, tvTotalValue,
                        tvVoucherLabel, tvVouchersHeaderInfo, tvSeeAllLabel, voucherEditText, voucherErrorText,
                        voucherInputGroup, voucherSubmitButton, vouchersListDivider, voucherItem1, voucherItem2)
                    // The summary holder receives paymentListener, the VoucherSelectionListener,
                    // and no CheckoutActions.
                    return CheckoutSummaryViewHolder(binding, paymentListener)
                }
                // Example: if tv_checkout_summary_total_value is absent, getResourceName turns its
                // id into the package:id/name form, so the message ends with that entry name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }


            VIEW_TYPE_ADDRESS_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_shipping_address_item, parent, false)
                val missingId = run {
                    val cardNoOptions = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_no_options_available)
                        ?: return@run R.id.card_no_options_available
                    // cl_titles_container and iv_no_option_icon are only presence checks:
                    // TextLabelsBinding does not take them, but they must stay in the layout for
                    // creation to succeed.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_titles_container)
                        ?: return@run R.id.cl_titles_container
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_no_option_icon)
                        ?: return@run R.id.iv_no_option_icon
                    val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_address)
                        ?: return@run R.id.tv_checkout_address
                    val tvAddressAction = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_address_action_label)
                        ?: return@run R.id.tv_checkout_address_action_label
                    val tvAddressTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_address_title)
                        ?: return@run R.id.tv_checkout_address_title
                    val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_name)
                        ?: return@run R.id.tv_checkout_name
                    val tvNoOptionSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_no_option_subtitle)
                        ?: return@run R.id.tv_no_option_subtitle
                    val tvNoOptionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_no_option_title)
                        ?: return@run R.id.tv_no_option_title
                    // The root must be a ConstraintLayout for this cast, and the arguments are
                    // positional, following TextLabelsBinding's order.
                    val binding = TextLabelsBinding(view as ConstraintLayout, cardNoOptions, tvAddress,
                        tvAddressAction, tvAddressTitle, tvName, tvNoOptionSubtitle, tvNoOptionTitle)
                    // The address holder gets addressListener and nothing else.
                    return CheckoutAddressViewHolder(binding, addressListener)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_DELIVERY_OPTIONS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_delivery_section, parent, false)
                val missingId = run {
                    val clMainContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_main_container)
                        ?: return@run R.id.cl_main_container
                    val rvDeliveryItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_delivery_items)
                        ?: return@run R.id.rv_delivery_items
                    val tvDeliveryTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_delivery_title)
                        ?: return@run R.id.tv_checkout_delivery_title
                    val tvBottomNote = ViewBindings.findChildViewById<TextView>(view, R.id.tv_digital_delivery_bottom_note)
                        ?: return@run R.id.tv_digital_delivery_bottom_note
                    val binding = RecyclerPanelBinding(view as ConstraintLayout, clMainContainer,
                        rvDeliveryItems, tvDeliveryTitle, tvBottomNote)
                    // Of all the holders, only the two delivery holders receive currencyFormatter.
                    return CheckoutSectionViewHolder(binding, currencyFormatter, actions)
                }
                // Example: a layout without rv_delivery_items stops at the second lookup, so the
                // message names rv_delivery_items even if the title and bottom note are also
                // absent.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_SHIPMENT_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_shipping_section, parent, false)
                val missingId = run {
                    val rvShipmentItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_shippment_items)
                        ?: return@run R.id.rv_shippment_items
                    // The shipment layout's title uses the id tv_payment_section_title, the same
                    // id the payment groups branch looks up, so both branches search for one name
                    // in two different layouts.
                    val tvSectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_payment_section_title)
                        ?: return@run R.id.tv_payment_section_title
                    // RecyclerTextBinding and SimpleListBinding below take the same three views in
                    // the same order, but they are separate binding classes tied to different
                    // layouts.
                    val binding = RecyclerTextBinding(view as ConstraintLayout, rvShipmentItems, tvSectionTitle)
                    // The shipment and payment-group holders take the CheckoutActions instance and
                    // no other listener.
                    return ShipmentSectionViewHolder(binding, actions)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_PAYMENT_GROUPS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_payment_section, parent, false)
                val missingId = run {
                    val rvPaymentMethod = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_payment_method)
                        ?: return@run R.id.rv_payment_method
                    val tvSectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_payment_section_title)
                        ?: return@run R.id.tv_payment_section_title
                    val binding = SimpleListBinding(view as ConstraintLayout, rvPaymentMethod, tvSectionTitle)
                    return PaymentSectionViewHolder(binding, actions)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_PAYMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_payment_method_section, parent, false)
                val missingId = run {
                    // The three container lookups in this branch are presence checks only;
                    // ListRowBinding receives none of them.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_payment_container)
                        ?: return@run R.id.cl_payment_container
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_titles_container)
                        ?: return@run R.id.cl_titles_container
                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_name_container)
                        ?: return@run R.id.ll_name_container
                    val ivPaymentIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.payment_galtetia_pay_icon)
                        ?: return@run R.id.payment_galtetia_pay_icon
                    val tvChangeAction = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_change_action_label)
                        ?: return@run R.id.tv_checkout_change_action_label
                    val tvSectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_section_title)
                        ?: return@run R.id.tv_checkout_section_title
                    val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                        ?: return@run R.id.tv_description
                    val tvDiscount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_discount)
                        ?: return@run R.id.tv_discount
                    val tvPaymentName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_payment_name)
                        ?: return@run R.id.tv_payment_name
                    // The root must be a ConstraintLayout. Argument order must follow
                    // ListRowBinding.
                    val binding = ListRowBinding(view as ConstraintLayout, ivPaymentIcon,
                        tvChangeAction, tvSectionTitle, tvDescription, tvDiscount, tvPaymentName)
                    // This holder gets paymentMethodListener, a PaymentEventListener, instead of
                    // the CheckoutActions instance.
                    return PaymentMethodSectionViewHolder(binding, paymentMethodListener)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_EMPTY_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_address_empty_screen, parent, false)
                val missingId = run {
                    val btAddAddress = ViewBindings.findChildViewById<Button>(view, R.id.bt_add_address_empty_state)
                        ?: return@run R.id.bt_add_address_empty_state
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_container_address_empty_screen)
                        ?: return@run R.id.cl_container_address_empty_screen
                    // The recently viewed and recommended blocks are passed to the binding as
                    // plain View, not wrapped in their own bindings the way the voucher rows are.
                    val recentlyViewedWidget = ViewBindings.findChildViewById<View>(view, R.id.ic_recently_viewed_widget_id)
                        ?: return@run R.id.ic_recently_viewed_widget_id
                    val recommendedSection = ViewBindings.findChildViewById<View>(view, R.id.ic_recommended_section)
                        ?: return@run R.id.ic_recommended_section
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_checkout_empty_state)
                        ?: return@run R.id.iv_checkout_empty_state
                    val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address_empty_state_subtitle)
                        ?: return@run R.id.tv_address_empty_state_subtitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address_empty_state_title)
                        ?: return@run R.id.tv_address_empty_state_title
                    // Unlike the other sections, whose roots are ConstraintLayout or LinearLayout,
                    // this layout's root must be a ScrollView or the cast throws.
                    val binding = ScrollableFormBinding(view as ScrollView, btAddAddress,
                        recentlyViewedWidget, recommendedSection, tvSubtitle, tvTitle)
                    // The empty-state holder is built from the binding alone; none of the
                    // constructor's listeners or actions reach it.
                    return EmptyInfoSectionViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_DELIVERY_AND_SHIPPING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.checkout_summary_delivery_shipping, parent, false)
                val missingId = run {
                    // bt_modify and tv_checkout_summary_change use the fully qualified platform
                    // android.widget.TextView, because the bare name TextView refers to the
                    // custom-font class imported at the top.
                    val btModify = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.bt_modify)
                        ?: return@run R.id.bt_modify
                    // cl_items is checked for presence only and not passed on.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_items)
                        ?: return@run R.id.cl_items
                    val rvDeliverySections = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_summary_delivery_sections)
                        ?: return@run R.id.rv_summary_delivery_sections
                    val tvChange = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.tv_checkout_summary_change)
                        ?: return@run R.id.tv_checkout_summary_change
                    // tv_checkout_summary_title is the same id the cart summary branch looks up,
                    // there too as AppCompatTextView but in a different layout.
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_checkout_summary_title)
                        ?: return@run R.id.tv_checkout_summary_title
                    // The root must be a ConstraintLayout. Argument order must follow
                    // VoucherListBinding.
                    val binding = VoucherListBinding(view as ConstraintLayout, btModify,
                        rvDeliverySections, tvChange, tvTitle)
                    // Besides the binding, this holder receives actions and summaryListener; this
                    // is the only place the VoucherActionListener is handed out.
                    return DeliverySectionViewHolder(binding, actions, summaryListener, currencyFormatter)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Holds an empty View made in code, so a section with an unmapped type occupies a row with no
     * content.
     */
    class EmptyViewHolder(v: View): RecyclerView.ViewHolder(v)

    /**
     * DiffUtil calls areItemsTheSame first and calls areContentsTheSame only for pairs that pass
     * it.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<CheckoutSectionUiModel>() {

        /**
         * Identity here is whole-object equality. Changing any field of a section therefore makes
         * DiffUtil treat it as one removed and one inserted item rather than as a changed item,
         * while a section equal to its old self is kept in place.
         */
        override fun areItemsTheSame(oldItem: CheckoutSectionUiModel, newItem: CheckoutSectionUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CheckoutSectionUiModel, newItem: CheckoutSectionUiModel): Boolean {
            // This is reached only for pairs that already passed the equality check. When equals
            // also covers type, it returns true and such rows are not rebound; changed sections
            // are redrawn through the remove-and-insert path instead.
            return oldItem.type == newItem.type
        }
    }
}
