/*
 * Shows checkout addresses as single-choice rows and diffs them through AddressDiffCallback.
 * onCreateViewHolder inflates the item layout, requires every child view and wraps them in a
 * MultiTextBinding. onBindViewHolder fills that binding from one Address and wires its clicks. A
 * selector click reads the row's current position and returns through AddressPositionClickListener
 * to selectPosition here, which moves the selected flag and rebinds both rows. An edit click goes
 * to the fragment held as IndexCallback, and only selectPosition keeps the selected flags and
 * selectedPosition in step.
 */
package app.checkout.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiTextBinding
import selectaddress.IndexCallback
import com.mobile.components.customfontviews.RadioButton
import com.mobile.components.customfontviews.TextView
import com.mobile.jcheckout.address.SelectAddressFragment
import com.mobile.newFramework.objects.addresses.checkout.Address
import com.mobile.newFramework.objects.addresses.checkout.SelectAddressesTranslations
import com.zando.android.app.jcheckout.R
import com.zando.android.app.jcheckout.R.id as JCheckoutIds

class SelectAddressAdapter(val result: SelectAddressesTranslations?, editAddressEventHandler: SelectAddressFragment):
    ListAdapter<Address, RecyclerView.ViewHolder>(AddressDiffCallback()), SelectAddressHandler {

    /**
     * Row whose address is flagged selected. It starts at 0, and selectPosition clears that index
     * first, so it must be a valid index of currentList whenever a selection is made.
     */
    var selectedPosition = 0

    /**
     * The fragment is held only as an IndexCallback and becomes every holder's edit handler.
     */
    val editAddressEventHandler: IndexCallback = editAddressEventHandler

    /**
     * Flips the flags on the Address objects already in currentList. With row 0 selected,
     * selectPosition(2) unflags item 0, flags item 2 and rebinds rows 2 and 0. Choosing the row
     * that is already selected leaves it flagged and rebinds it twice.
     */
    override fun selectPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        currentList[previousPosition].selected = false
        currentList[position].selected = true
        return notifyItemChanged(selectedPosition).also {
            notifyItemChanged(previousPosition)
        }
    }

    /**
     * onCreateViewHolder only creates AddressViewHolder instances, so this cast holds for every
     * row it made.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)  {
        getItem(position)?.let { address ->
            (holder as AddressViewHolder).apply viewHolder@{
                val result = result
                binding.selectorButton.apply {
                    text = address.name
                    // The checked state comes from the flag that selectPosition maintains, so the
                    // rebind after a selection redraws the radio.
                    isChecked = address.selected
                    // The listener is built on each click, carrying the row's current adapter
                    // position.
                    setOnClickListener { v ->
                        val currentPosition = this@viewHolder.adapterPosition
                        // NO_POSITION means the holder is no longer tied to an item, for instance
                        // while it is being removed, so such clicks are dropped.
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            AddressPositionClickListener(this@viewHolder, currentPosition).onClick(v)
                        }
                    }
                }

                binding.nameText.text = address.address
                // If city or its label is null, the template produces the text null, and the
                // region line below behaves the same way.
                binding.emailText.text = "${address.city?.label}"
                binding.addressText.text = "${address.region?.label}"
                // Visibility is set in both branches because a recycled holder keeps whatever the
                // previous address left.
                address.phoneNumber?.let {
                    binding.phoneText.text = it
                    binding.phoneText.visibility = View.VISIBLE
                } ?: run {
                    binding.phoneText.visibility = View.GONE
                }
                binding.statusText.visibility = if (address.default) View.VISIBLE else View.GONE
                binding.badgeImage.visibility = if (address.default) View.VISIBLE else View.GONE
                result?.let {
                    binding.statusText.text = it.defaultAddress
                }
                // The edit click carries this address, so its id reaches editAddressEventHandler
                // through the TYPE_EDIT branch.
                binding.avatarImage.setOnClickListener(AddressActionClickListener(TYPE_EDIT, this@viewHolder, address))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.checkout_select_address_item, parent, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = JCheckoutIds.address_address
        // Children are looked up in the order MultiTextBinding takes them. door_delivery_container
        // and both guidelines are only checked for presence and are not stored.
        val addressView = ViewBindings.findChildViewById<TextView>(view, JCheckoutIds.address_address)
        if (addressView != null) {
            missingId = JCheckoutIds.address_city
            val cityView = ViewBindings.findChildViewById<TextView>(view, JCheckoutIds.address_city)
            if (cityView != null) {
                missingId = JCheckoutIds.address_option_radio
                val radioButton = ViewBindings.findChildViewById<RadioButton>(view, JCheckoutIds.address_option_radio)
                if (radioButton != null) {
                    missingId = JCheckoutIds.address_phone
                    val phoneView = ViewBindings.findChildViewById<TextView>(view, JCheckoutIds.address_phone)
                    if (phoneView != null) {
                        missingId = JCheckoutIds.address_region
                        val regionView = ViewBindings.findChildViewById<TextView>(view, JCheckoutIds.address_region)
                        if (regionView != null) {
                            missingId = JCheckoutIds.door_delivery_container
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, JCheckoutIds.door_delivery_container) != null) {
                                missingId = JCheckoutIds.guideline_end
                                if (ViewBindings.findChildViewById<Guideline>(view, JCheckoutIds.guideline_end) != null) {
                                    missingId = JCheckoutIds.guideline_start
                                    if (ViewBindings.findChildViewById<Guideline>(view, JCheckoutIds.guideline_start) != null) {
                                        missingId = JCheckoutIds.iv_edit_pen_icon
                                        val editIconView = ViewBindings.findChildViewById<AppCompatImageView>(view, JCheckoutIds.iv_edit_pen_icon)
                                        if (editIconView != null) {
                                            missingId = JCheckoutIds.iv_warning_icon
                                            val warningIconView = ViewBindings.findChildViewById<AppCompatImageView>(view, JCheckoutIds.iv_warning_icon)
                                            if (warningIconView != null) {
                                                missingId = JCheckoutIds.tv_warning
                                                val warningView = ViewBindings.findChildViewById<TextView>(view, JCheckoutIds.tv_warning)
                                                if (warningView != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    val binding = MultiTextBinding(view as ConstraintLayout, addressView, cityView,
                                                        radioButton, phoneView, regionView, editIconView, warningIconView, warningView)
                                                    // Passing this adapter as the selection handler is
                                                    // what routes selector clicks back to
                                                    // selectPosition.
                                                    return AddressViewHolder(binding,
                                                        this,
                                                        editAddressEventHandler)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was last set just before the lookup that failed. If the phone view is absent,
        // for example, the message names address_phone's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
