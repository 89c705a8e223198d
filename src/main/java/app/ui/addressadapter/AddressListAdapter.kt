/*
 * Shows addresses in a RecyclerView and uses AddressDiffCallback to diff each submitted list.
 * Every row is inflated from one layout, and its child views are looked up and checked. The views
 * are then packed into a ConstraintBinding held by an AddressViewHolder. Binding fills the texts
 * from the address model and the optional labels, and wires up to three click listeners that
 * report back through the fragment's callbacks.
 */
package app.ui.addressadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import addresslist.AddressListUiModel
import app.binding.ConstraintBinding
import app.ui.listeners2.CheckoutActionCallbacks
import com.mobile.components.customfontviews.TextView as CustomFontTextView
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListFragment
import com.zando.android.app.jalrotor.R

class AddressListAdapter(
    private val labels: AddressListUiModel?,
    eventHandler: MyAccountAddressListFragment
) :
    ListAdapter<AddressInnerUiModel, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * The fragment is kept only as CheckoutActionCallbacks, so the assignment compiles only
     * because the fragment type implements that interface.
     */
    private val eventHandler: CheckoutActionCallbacks = eventHandler

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_account_select_address_item, parent, false)

        // Remembers the id of the last looked-up view so a missing one can be reported
        var missingId = R.id.bt_make_default
        // The id is recorded before the lookup, so after a failed lookup missingId names the view
        // that was absent.
        fun <T : View> findRequired(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }

        // The block returns null at the first absent view, and the elvis below turns that into an
        // exception carrying the resource name.
        val binding = run {
            val btMakeDefault = findRequired<Button>(R.id.bt_make_default) ?: return@run null
            val groupDefaultWarning = findRequired<Group>(R.id.group_default_warning) ?: return@run null
            // The guidelines and the warning icon are only checked for presence and are not kept
            // in the binding.
            findRequired<Guideline>(R.id.guideline_end) ?: return@run null
            findRequired<Guideline>(R.id.guideline_start) ?: return@run null
            val ivEditPenIcon = findRequired<AppCompatImageView>(R.id.iv_edit_pen_icon) ?: return@run null
            val ivRemoveBinIcon = findRequired<AppCompatImageView>(R.id.iv_remove_bin_icon) ?: return@run null
            findRequired<AppCompatImageView>(R.id.iv_warning_icon) ?: return@run null
            val tvAddressAddress = findRequired<CustomFontTextView>(R.id.tv_address_address) ?: return@run null
            val tvAddressCity = findRequired<CustomFontTextView>(R.id.tv_address_city) ?: return@run null
            val tvAddressName = findRequired<TextView>(R.id.tv_address_name) ?: return@run null
            val tvAddressPhone = findRequired<CustomFontTextView>(R.id.tv_address_phone) ?: return@run null
            val tvAddressRegion = findRequired<CustomFontTextView>(R.id.tv_address_region) ?: return@run null
            val tvWarning = findRequired<CustomFontTextView>(R.id.tv_warning) ?: return@run null
            // The layout root must be a ConstraintLayout, or this cast throws.
            ConstraintBinding(
                view as ConstraintLayout,
                btMakeDefault,
                groupDefaultWarning,
                ivEditPenIcon,
                ivRemoveBinIcon,
                tvAddressAddress,
                tvAddressCity,
                tvAddressName,
                tvAddressPhone,
                tvAddressRegion,
                tvWarning
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        return AddressViewHolder(binding, eventHandler)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).apply {
            val labels = this@AddressListAdapter.labels

            // A null item leaves the row unbound. Otherwise the binding's views take, in order,
            // the name, street address, city label, region label and phone number.
            getItem(position)?.run item@{
                binding.legacyTitleView.text = name
                binding.titleView.text = address
                // City is nullable, so a missing city clears the text rather than failing.
                binding.subtitleView.text = city?.label
                binding.priceView.text = region.label
                binding.infoView.text = phoneNumber
                // default is nullable; null counts as not default, so the warning stays hidden
                // and the button stays enabled.
                binding.group.isVisible = default == true
                binding.actionButton.isEnabled = default != true
                // The right icon is shown only for deletable addresses.
                binding.rightIcon.isVisible = isDeletable
                // A left-icon tap goes through ItemClickListener with type 0, which calls
                // notifyCountChanged with this address id.
                binding.leftIcon.setOnClickListener(ItemClickListener(this@apply, 0, this))
                // An action-button tap goes through ActionClickListener with type 0, which calls
                // updateCount with this address id.
                binding.actionButton.setOnClickListener(ActionClickListener(this@apply, 0, this))
                // Only when labels exist are the default and button texts and the right icon's
                // listener set in this pass.
                labels?.run {
                    binding.totalView.text = defaultAddressLabel
                    binding.actionButton.text = makeDefaultLabel
                    // Here this@item is the address and this is the labels, both passed on to
                    // attachCallbacks when the icon is tapped.
                    binding.rightIcon.setOnClickListener(
                        MakeDefaultClickListener(
                            this@apply,
                            this@item,
                            this
                        )
                    )
                }
            }
        }
    }
}
