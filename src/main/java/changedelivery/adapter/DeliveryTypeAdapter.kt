/*
 * Shows a list of delivery options in a RecyclerView, with one row layout for options that can be
 * picked and another for options marked unavailable. getItemViewType turns each DeliveryType's
 * unavailable flag into code 0 or 1. onCreateViewHolder inflates the matching layout and wraps its
 * required child views in a binding, and onBindViewHolder fills that binding from the same list
 * entry. Selectable rows get a DeliveryTypeCheckListener, which passes the picked option's value
 * to the fragment through the DeliveryTypeListener interface.
 */
package changedelivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.RadioSummaryBinding
import app.ui.binding.RadioTextBinding
import com.mobile.components.customfontviews.RadioButton
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeFragment
import com.mobile.remote.model.jcheckout.shipping.DeliveryType
import com.zando.android.app.R

/**
 * shippingOptions gives both the row count and, by position, each row's content, so its order is
 * the display order.
 */
class DeliveryTypeAdapter(
    private val shippingOptions: List<DeliveryType>,
    eventHandler: ChangeDeliveryTypeFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because the fragment is held as a DeliveryTypeListener, the adapter and its holders can only
     * call onDeliveryTypeSelected on it.
     */
    private val eventHandler: DeliveryTypeListener = eventHandler

    override fun getItemCount(): Int {
        return shippingOptions.size
    }

    override fun getItemViewType(position: Int): Int {
        val deliveryType = shippingOptions[position]
        // A null unavailable flag counts as available, so only an explicit true gives code 1.
        // onBindViewHolder uses the same test to choose its cast, which keeps the holder type and
        // the cast in step.
        return if (deliveryType.unavailable == true) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = shippingOptions[position]

        if (item.unavailable == true) {
            // This adapter attaches no check listener to this row's radio button, so an
            // unavailable option never reports a selection.
            val unavailableHolder = holder as UnavailableViewHolder

            unavailableHolder.binding.radioButton.text = item.name
            val unavailableInfo = item.unavailableInfo

            if (unavailableInfo != null) {
                // Economy, express and standard each have their own message. Any other value,
                // including null, falls back to the standard message.
                unavailableHolder.binding.titleText.text =
                    when (item.value) {
                        "economy" ->
                            unavailableInfo.deliveryOptionEconomyDisabledForPackage

                        "express" ->
                            unavailableInfo.deliveryOptionExpressDisabledForPackage

                        "standard" ->
                            unavailableInfo.deliveryOptionStandardDisabledForPackage

                        else -> unavailableInfo.deliveryOptionStandardDisabledForPackage
                    }
                unavailableHolder.binding.subtitleText.text = unavailableInfo.title
            }
        } else {
            val viewHolder = holder as DeliveryTypeViewHolder
            viewHolder.binding.radioButton.text = item.name
            // A recycled holder still carries the listener of the item it showed before. Setting
            // isChecked without clearing it first would call onDeliveryTypeSelected with that old
            // item's value.
            viewHolder.binding.radioButton.setOnCheckedChangeListener(null)
            viewHolder.binding.radioButton.isChecked = item.selected == true
            // One trailing space is appended to the label, so a label "Arrives" becomes "Arrives
            // ".
            viewHolder.binding.labelText.text = String.format("%s ", item.deliveryLabel)
            viewHolder.binding.valueText.text = item.deliveryDate

            // Update shipping prices
            viewHolder.binding.hintText.visibility = if (item.price != null) View.VISIBLE else View.GONE
            // When a price is set, this plain text is only a placeholder, because both branches of
            // the let block below replace it.
            viewHolder.binding.hintText.text = item.price.toString()

            // A non-zero price, for example 49.0, goes through setCurrency on an orange
            // background. A price of 0.0 shows freeText in upper case on green instead. Both
            // branches set the text, text colour and background, so a recycled row that switches
            // between paid and free does not keep the other style.
            item.price?.let { price ->
                if (price.toDouble() != 0.0) {
                    viewHolder.binding.hintText.setCurrency(price.toDouble())
                    viewHolder.binding.hintText.setTextColorId(R.color.pkthemeMallPrimary500)
                    viewHolder.binding.hintText.setBackgroundColor(
                        ContextCompat.getColor(
                            viewHolder.binding.hintText.context,
                            R.color.pkthemeOrange3
                        )
                    )
                } else {
                    viewHolder.binding.hintText.text = item.freeText?.uppercase()
                    viewHolder.binding.hintText.setTextColorId(R.color.pkthemeHighlight700)
                    viewHolder.binding.hintText.setBackgroundColor(
                        ContextCompat.getColor(
                            viewHolder.binding.hintText.context,
                            R.color.pkthemeGreen3
                        )
                    )
                }
            }

            // The new listener is attached only after isChecked is set, so it reacts to later
            // check changes and not to this bind.
            viewHolder.binding.radioButton.setOnCheckedChangeListener(
                DeliveryTypeCheckListener(
                    viewHolder, item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The incoming Int is shadowed by the sealed ViewType. The codes 0 and 1 match those
        // returned by getItemViewType.
        val viewType = when (viewType) {
            0 -> ViewType.Item
            1 -> ViewType.Unavailable
            else -> ViewType.Unknown
        }

        return when (viewType) {
            is ViewType.Item -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    com.zando.android.app.jcheckout.R.layout.fragment_bottom_sheet_change_delivery_rv_item,
                    parent,
                    false
                )
                // A lookup whose result is dropped only checks that the view exists, and
                // requireChildView throws if the layout lacks it.
                view.requireChildView<ConstraintLayout>(
                    com.zando.android.app.jcheckout.R.id.cl_title_container
                )
                val radioButton = view.requireChildView<RadioButton>(
                    com.zando.android.app.jcheckout.R.id.door_delivery_option_radio
                )
                val labelText = view.requireChildView<com.mobile.components.customfontviews.TextView>(
                    com.zando.android.app.jcheckout.R.id.door_delivery_option_time_label
                )
                val valueText = view.requireChildView<com.mobile.components.customfontviews.TextView>(
                    com.zando.android.app.jcheckout.R.id.door_delivery_option_time_value
                )
                view.requireChildView<Guideline>(
                    com.zando.android.app.jcheckout.R.id.guideline_start
                )
                view.requireChildView<LinearLayoutCompat>(
                    com.zando.android.app.jcheckout.R.id.ll_door_option_container
                )
                val hintText = view.requireChildView<com.mobile.components.customfontviews.TextView>(
                    com.zando.android.app.jcheckout.R.id.tv_shipping_price_block_holder
                )
                // The inflated root is cast to ConstraintLayout, so this layout must have one as
                // its root or the cast throws.
                val binding = RadioTextBinding(
                    view as ConstraintLayout,
                    radioButton,
                    labelText,
                    valueText,
                    hintText
                )
                // The holder keeps eventHandler so that its DeliveryTypeCheckListener can reach
                // the fragment.
                DeliveryTypeViewHolder(binding, eventHandler)
            }
            is ViewType.Unavailable -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    com.zando.android.app.jcheckout.R.layout.fragment_bottom_sheet_change_delivery_rv_unavailable_information,
                    parent,
                    false
                )
                // As in the item layout, these dropped lookups only verify that the views are
                // present.
                view.requireChildView<ConstraintLayout>(
                    com.zando.android.app.jcheckout.R.id.delivery_no_information_details_container
                )
                val descriptionText = view.requireChildView<TextView>(
                    com.zando.android.app.jcheckout.R.id.delivery_no_information_details_description
                )
                view.requireChildView<AppCompatImageView>(
                    com.zando.android.app.jcheckout.R.id.delivery_no_information_details_icon
                )
                val titleText = view.requireChildView<TextView>(
                    com.zando.android.app.jcheckout.R.id.delivery_no_information_details_title
                )
                val radioButton = view.requireChildView<RadioButton>(
                    com.zando.android.app.jcheckout.R.id.delivery_option_radio_no_information
                )
                view.requireChildView<Guideline>(
                    com.zando.android.app.jcheckout.R.id.guideline_start
                )
                val binding = RadioSummaryBinding(
                    view as ConstraintLayout,
                    descriptionText,
                    titleText,
                    radioButton
                )
                UnavailableViewHolder(binding)
            }

            else -> {
                // getItemViewType only returns 0 or 1, so this branch is reached only when the
                // adapter is asked for some other code.
                throw IllegalArgumentException("Unknown Type")
            }
        }
    }

    // Looks up a required child view, failing with the missing view's resource name
    private fun <T : View> View.requireChildView(id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
