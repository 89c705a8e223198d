/*
 * Binds one address card: setters store the adapter, address and default flag, OR a bit into
 * dirtyFlags and request a rebind, and executeBindings later copies the address into the card's
 * texts, visibility and button state. Bits are 0x1 adapter, 0x2 address, 0x4 default flag and 0x10
 * full invalidation, so every mask tested, such as 0x12, includes 0x10. Button clicks return
 * through onPositionClick, which reads the adapter and address only at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import adapters.AddressViewModel
import app.analytics.StringUtils
import app.ui.binding2.PositionClickListener
import app.ui.animation.AnimatedBindingAdapters
import app.util.binding.BindingAdapters
import com.mobile.checkout.addresses.addressbook.AddressesAdapter
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.compoundviews.ButtonLoadingWrapper
import com.zando.android.app.R

/**
 * Slots 1 to 10 and 15 of the mapped array go to the parent's view fields; slot 0, the card, and
 * slot 11, the confirm button, are handled here.
 */
class AddressItemBinding private constructor(
        _bindingComponent: DataBindingComponent?,
        _root: View,
        bindings: Array<Any?>
) : AddressItemBinding2(
        _bindingComponent,
        _root,
        bindings[9] as TextView,
        bindings[15] as View,
        bindings[1] as TextView,
        bindings[5] as TextView,
        bindings[8] as Button,
        bindings[2] as TextView,
        bindings[7] as TextView,
        bindings[6] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[10] as ButtonLoadingWrapper
), PositionClickListener.ItemClickCallback {

    /**
     * mapBindings fills 16 slots, 0 to 15, and sViewsWithIds places the four id-only views in
     * slots 12 to 15.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

    /**
     * Starts at -1, with every bit set, until invalidateAll in init narrows it to 0x10.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val confirmButton: AppCompatButton

    @JvmField
    val addListener: PositionClickListener
    @JvmField
    val removeListener: PositionClickListener

    init {
        defaultLabel.setTag(null)

        unverifiedLabel.setTag(null)

        cityText.setTag(null)

        actionButton.setTag(null)

        nameText.setTag(null)

        phoneText.setTag(null)

        postcodeText.setTag(null)

        regionText.setTag(null)

        addressText.setTag(null)

        buttonWrapper.setTag(null)

        (bindings[0] as CardView).setTag(null)

        confirmButton = bindings[11] as AppCompatButton

        confirmButton.setTag(null)

        setRootTag(_root)

        // The ids 2 and 1 are what onPositionClick switches on: 2 comes from the confirm button, 1
        // from the action button.
        addListener = PositionClickListener(this, 2)
        removeListener = PositionClickListener(this, 1)

        invalidateAll()
    }

    /**
     * Nothing happens when no adapter is bound; with an adapter but no address, item!! throws a
     * NullPointerException.
     */
    override fun onPositionClick(viewId: Int, v: View) {
        when (viewId) {
            1 -> {
                val item = this.address
                val adapter = this.adapter
                if (adapter != null) {
                    adapter.callBacks.onAddressSaved(item!!)
                }
            }
            2 -> {
                val item = this.address
                val adapter = this.adapter
                if (adapter != null) {
                    val selected = item!!
                    AppTracker.getInstance().trackCheckoutAddress(selected)
                    adapter.callBacks.selectIndex(selected.id)
                    // indexOf gives the address's position in adapter.data: the third entry in the
                    // list gives 2, and an absent address gives -1.
                    adapter.selectedIndex = adapter.data.indexOf(selected)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x10 is needed, because every mask tested in executeBindings contains it.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns false for ids other than 9, 7, 35 and 38. Id 38 sets addressState with no dirty bit
     * or rebind, and executeBindings never reads it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (9 == variableId) {
            setAdapter(value as AddressesAdapter?)
        } else if (7 == variableId) {
            setAddress(value as Address?)
        } else if (35 == variableId) {
            setDefaultFlag(value as Boolean?)
        } else if (38 == variableId) {
            addressState = value as AddressViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setAdapter(adapter: AddressesAdapter?) {
        // No block in executeBindings tests bit 0x1; the adapter is used only when a click
        // arrives.
        this.adapter = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(9)
        // Several setters called before the scheduled rebind OR their bits together, and one
        // executeBindings pass applies them all.
        super.requestRebind()
    }

    override fun setDefaultFlag(defaultFlag: Boolean?) {
        this.defaultFlag = defaultFlag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and zeroing the flags under the lock means a setter that runs during binding
        // leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val address = this.address
        val defaultFlag = this.defaultFlag
        var postcode: String? = null
        var city: String? = null
        var phone: String? = null
        var addressLine: String? = null
        var region: String? = null
        var valid = false
        var shippingDefault = false
        var notYetVerified = false
        var postCodeVisible = false
        var cityVisible = false
        var regionVisible = false
        var fullName: String? = null
        // With no address every text stays null and valid stays false, so the unverified label
        // gets a show flag and confirm is disabled.
        if ((dirtyFlags and 0x12L) != 0L) {
            var firstName: String? = null
            var lastName: String? = null
            if (address != null) {
                addressLine = address.address
                valid = address.isValid
                postcode = address.postcode
                shippingDefault = address.isShippingDefault
                phone = address.phone
                city = address.city
                lastName = address.lastName
                firstName = address.firstName
                region = address.region
            }
            notYetVerified = !valid
            // Postcode is hidden when it is null or empty, but city and region are hidden only
            // when null, so an empty city still gets a shown, blank row.
            postCodeVisible = StringUtils.isNotNullOrEmpty(postcode)
            cityVisible = city != null
            fullName = nameText.resources.getString(R.string.ph_first_space_second, firstName, lastName)
            regionVisible = region != null
        }

        // safeUnbox maps a null default flag to false, so loading shows only for an explicit true.
        val showLoading = (dirtyFlags and 0x14L) != 0L && ViewDataBinding.safeUnbox(defaultFlag)

        if ((dirtyFlags and 0x12L) != 0L) {
            BindingAdapters.setShowHide(defaultLabel, shippingDefault)
            BindingAdapters.setShowHide(unverifiedLabel, notYetVerified)
            TextViewBindingAdapter.setText(cityText, city)
            BindingAdapters.setShowHide(cityText, cityVisible)
            TextViewBindingAdapter.setText(nameText, fullName)
            TextViewBindingAdapter.setText(phoneText, phone)
            TextViewBindingAdapter.setText(postcodeText, postcode)
            BindingAdapters.setShowHide(postcodeText, postCodeVisible)
            TextViewBindingAdapter.setText(regionText, region)
            BindingAdapters.setShowHide(regionText, regionVisible)
            TextViewBindingAdapter.setText(addressText, addressLine)
            confirmButton.setEnabled(valid)
        }

        // The listeners never change after init, so they are attached only on a full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {

            actionButton.setOnClickListener(removeListener)
            confirmButton.setOnClickListener(addListener)
        }

        if ((dirtyFlags and 0x14L) != 0L) {

            AnimatedBindingAdapters.setLoading(buttonWrapper, showLoading)
        }
    }

    override fun setAddress(address: Address?) {
        this.address = address
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the divider in slot 15 is passed on to the parent; the guidelines in slots 12
            // to 14 are mapped but not stored anywhere.
            sViewsWithIds.put(R.id.guideline_start, 12)
            sViewsWithIds.put(R.id.guideline_end, 13)
            sViewsWithIds.put(R.id.guideline_top, 14)
            sViewsWithIds.put(R.id.checkout_address_divider, 15)
        }
    }

}
