/*
 * Shows checkout delivery options in a RecyclerView, one radio row per option. onCreateViewHolder
 * inflates the row and its included address layout, looking up each view in turn and throwing on
 * the first one that is missing. onBindViewHolder fills the row according to the option type, then
 * attaches a RadioCheckedListener that shares the adapter, the holder, the selection listener and
 * a reference to the bound pickup station id. The adapter remembers which radio button sits at
 * each position, so onSelectionChanged can check one row and uncheck the others it knows. A row
 * that is bound as checked reports its option id and station id to CheckoutActions immediately.
 */
package app.checkout.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout.BindingViewHolder
import app.checkout.ActionClickListener
import app.checkout.RadioCheckedListener
import app.checkout.model2.DeliveryOptionInnerItemUiModel
import app.checkout7.CheckoutActions
import app.ui.binding.InfoRowBinding
import app.ui.binding.RadioRowBinding
import app.ui.callbacks.ValueCallback2
import currency.CurrencyFormatter
import com.google.android.material.card.MaterialCardView
import com.mobile.components.customfontviews.RadioButton
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.R
import com.zando.android.app.jcheckout.R as JCheckoutR
import kotlin.jvm.internal.Ref

/**
 * The label, symbol and title strings may be null and are placed into the row text as they are.
 * selectionListener may also be null, in which case binding reports nothing and the listeners get
 * null.
 */
class DeliveryOptionsAdapter2(
    private val pickupTitle: String?,
    private val pickupActionLabel: String?,
    private val currencySymbol: String?,
    private val freeShippingLabel: String?,
    private val currencyFormatter: CurrencyFormatter,
    private val selectionListener: CheckoutActions?
) : ListAdapter<DeliveryOptionInnerItemUiModel, RecyclerView.ViewHolder>(DeliveryItemCallback()), ValueCallback2 {


    /**
     * DiffUtil treats two options as the same row when their ids match. It rebinds that row only
     * when the whole models are not equal by equals.
     */
    class DeliveryItemCallback : DiffUtil.ItemCallback<DeliveryOptionInnerItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: DeliveryOptionInnerItemUiModel,
            newItem: DeliveryOptionInnerItemUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DeliveryOptionInnerItemUiModel,
            newItem: DeliveryOptionInnerItemUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every holder this returns is a BindingViewHolder, which onBindViewHolder relies on when it
     * casts. missingId always holds the id being looked up, so any failure names the exact view
     * that was not found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(JCheckoutR.layout.checkout_delivery_section_item, parent, false)
        // Binds the item layout view by view; the first missing view is reported by its resource name
        var missingId = JCheckoutR.id.iv_pickup_delivery_icon
        // run is inline, so the return at the end leaves onCreateViewHolder directly. Control
        // reaches the throw after this block only when a return@run fired on a missing view.
        run {
            val ivPickupDeliveryIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.ll_pickup_option_container
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_delivery_container
            val pickupDeliveryContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_delivery_option_fee
            val pickupDeliveryOptionFee =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_delivery_option_radio
            val pickupDeliveryOptionRadio =
                ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_delivery_option_time_value
            val pickupDeliveryOptionTimeValue =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_guideline_end
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_guideline_start
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = JCheckoutR.id.pickup_station_address_container
            val addressView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run

            // The included address layout reports its own missing views
            var missingAddressId = JCheckoutR.id.card_no_options_available
            // The labelled run returns null at the first missing child of the address layout. The
            // elvis then throws, naming that child by its resource name.
            val ralreTixAddressContainer = run address@{
                ViewBindings.findChildViewById<MaterialCardView>(addressView, missingAddressId)
                    ?: return@address null
                missingAddressId = JCheckoutR.id.divider
                val divider = ViewBindings.findChildViewById<View>(addressView, missingAddressId)
                    ?: return@address null
                missingAddressId = JCheckoutR.id.iv_checkout_arrow
                ViewBindings.findChildViewById<AppCompatImageView>(addressView, missingAddressId)
                    ?: return@address null
                missingAddressId = JCheckoutR.id.iv_empty_state
                val ivEmptyState =
                    ViewBindings.findChildViewById<AppCompatImageView>(addressView, missingAddressId)
                        ?: return@address null
                missingAddressId = JCheckoutR.id.ll_pickup_address_title
                ViewBindings.findChildViewById<LinearLayout>(addressView, missingAddressId)
                    ?: return@address null
                missingAddressId = JCheckoutR.id.tv_checkout_address
                val tvCheckoutAddress =
                    ViewBindings.findChildViewById<AppCompatTextView>(addressView, missingAddressId)
                        ?: return@address null
                missingAddressId = JCheckoutR.id.tv_checkout_name
                val tvCheckoutName =
                    ViewBindings.findChildViewById<AppCompatTextView>(addressView, missingAddressId)
                        ?: return@address null
                missingAddressId = JCheckoutR.id.tv_pickup_address_action_label
                val tvPickupAddressActionLabel =
                    ViewBindings.findChildViewById<AppCompatTextView>(addressView, missingAddressId)
                        ?: return@address null
                missingAddressId = JCheckoutR.id.tv_pickup_address_title
                val tvPickupAddressTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(addressView, missingAddressId)
                        ?: return@address null
                // The root of the included address layout must be a ConstraintLayout, or this cast
                // throws ClassCastException.
                InfoRowBinding(
                    addressView as ConstraintLayout,
                    divider,
                    ivEmptyState,
                    tvCheckoutAddress,
                    tvCheckoutName,
                    tvPickupAddressActionLabel,
                    tvPickupAddressTitle
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + addressView.resources.getResourceName(missingAddressId)
            )

            missingId = JCheckoutR.id.pickup_store_box_container
            val pickupStoreBoxContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            val binding = RadioRowBinding(
                view as ConstraintLayout,
                ivPickupDeliveryIcon,
                pickupDeliveryContainer,
                pickupDeliveryOptionFee,
                pickupDeliveryOptionRadio,
                pickupDeliveryOptionTimeValue,
                ralreTixAddressContainer,
                pickupStoreBoxContainer
            )
            return BindingViewHolder(binding, currencyFormatter)
        }
        // Reached only when a lookup inside run came back null, so missingId is the view that was
        // absent.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Maps adapter position to the radio button bound there. A recycled button is re-keyed under
     * its new position during bind, so each button appears under only one key.
     */
    private val radioButtons = linkedMapOf<Int, RadioButton>()

    /**
     * Checks the button stored under position and unchecks every other stored button; type is not
     * used. Positions whose buttons were never bound are not touched.
     */
    override fun onSelectionChanged(position: Int, type: String) {
        radioButtons.forEach { (pos, radioButton) ->
            radioButton.isChecked = pos == position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            val viewHolder = holder as BindingViewHolder
            val binding = viewHolder.binding
            // A mutable holder shared with the RadioCheckedListener created below, so the listener
            // sees the station id chosen during this bind. It stays null unless a pickup station
            // is set.
            val ralreTixId = Ref.ObjectRef<String?>()
            // A zero fee shows the free shipping label instead of an amount
            val feeText = item.fee?.let { fee ->
                if (fee == 0.0) {
                    "($freeShippingLabel)"
                } else {
                    // For example, symbol "R" with a fee the formatter renders as "25.50" gives
                    // "(R 25.50)". A null fee leaves the text empty.
                    val amount = currencySymbol + " " + viewHolder.currencyFormatter.format(fee)
                    "($amount)"
                }
            } ?: ""
            binding.radioButton.text = item.title
            // A recycled row still holds the listener of the option it showed before.
            binding.radioButton.setOnCheckedChangeListener(null)
            // The listener was cleared just above, so this programmatic check fires no callback. A
            // null isSelected counts as unchecked.
            binding.radioButton.isChecked = item.isSelected ?: false
            // A null date becomes an empty string, so fromHtml always receives text.
            val date = HtmlCompat.fromHtml(item.date.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only these three types set the icon and the store box; digital delivery clears the
            // fee and time text.
            when (item.type) {
                "pickup_station" -> {
                    val address = binding.itemRow
                    binding.titleText.text = feeText
                    binding.subtitleText.text = date
                    address.actionText.text = pickupTitle
                    address.detailText.text = pickupActionLabel
                    binding.iconImage.setImageDrawable(
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_gradient_hand)
                    )
                    // Clicking the detail text forwards to ActionClickListener with the same
                    // CheckoutActions, which may be null.
                    address.detailText.setOnClickListener(ActionClickListener(selectionListener))
                    val station = item.ralreTix
                    // Without a station the row shows the empty state. It replaces the action
                    // label set above with the button label and lets the description use unlimited
                    // lines.
                    if (station != null) {
                        ralreTixId.element = station.id
                        address.iconImage.visibility = View.GONE
                        address.subtitleText.text = station.name
                        address.titleText.text = station.address
                        address.titleText.maxLines = 1
                    } else {
                        ralreTixId.element = null
                        address.iconImage.visibility = View.VISIBLE
                        address.subtitleText.text = binding.contentLayout.context
                            .getString(R.string.checkout_shipping_pickup_store_empty_title)
                        address.titleText.text = binding.contentLayout.context
                            .getString(R.string.checkout_shipping_pickup_store_empty_description)
                        // Resets the one-line limit that a recycled row may still carry from a
                        // bound station.
                        address.titleText.maxLines = Int.MAX_VALUE
                        address.detailText.text = binding.contentLayout.context
                            .getString(R.string.checkout_shipping_pickup_store_btn_label)
                    }
                    // The pickup footer shows only while this pickup option is the selected one.
                    binding.footer.visibility =
                        if (item.isSelected ?: false) View.VISIBLE else View.GONE
                }
                "door_delivery" -> {
                    binding.titleText.text = feeText
                    binding.subtitleText.text = date
                    binding.footer.visibility = View.GONE
                    binding.iconImage.setImageDrawable(
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_gradient_truck)
                    )
                }
                "digital_delivery" -> {
                    binding.titleText.text = ""
                    binding.subtitleText.text = ""
                    binding.footer.visibility = View.GONE
                    binding.iconImage.setImageDrawable(
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_download)
                    )
                }
            }
            // The date line shows only while it has text, so a method without a date leaves no
            // blank line under its radio.
            binding.subtitleText.visibility =
                if (binding.subtitleText.text.isNullOrBlank()) View.GONE else View.VISIBLE
            // The radio's tag holds the option id, which is read back just below as the id to
            // report.
            binding.radioButton.tag = item.id
            // Every bind of a checked row reports the selection again, including rebinds after
            // scrolling. For a pickup option, the second argument is the station id or null.
            if (binding.radioButton.isChecked && selectionListener != null) {
                // The tag was set on the previous line, so the empty-string fallback applies only
                // if item.id is null.
                val optionId = binding.radioButton.tag?.toString() ?: ""
                selectionListener.onSectionChanged(optionId, ralreTixId.element)
            }
            // Attached after the checked state is final, so only changes made by the user reach
            // the listener.
            binding.radioButton.setOnCheckedChangeListener(
                RadioCheckedListener(this, viewHolder, selectionListener, ralreTixId)
            )
            // Drops any older entry holding this same button. For example, if button B was bound
            // at position 0 and is now reused at position 5, the 0 to B entry is removed before 5
            // to B is added, so onSelectionChanged(0) cannot uncheck the row now at 5.
            radioButtons.values.removeAll { it === binding.radioButton }
            radioButtons[position] = binding.radioButton
        }

    }

}
