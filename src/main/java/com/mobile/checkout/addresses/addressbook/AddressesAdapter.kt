/*
 * Shows saved addresses in a delegate-based RecyclerView adapter and shows a loading flag on one
 * row. Assigning data diffs the old and new lists by address id. Toggling the loading state
 * refreshes only the row at selectedIndex, so that index should be set before loading starts.
 */
package com.mobile.checkout.addresses.addressbook

import adapters.AdapterDelegate
import adapters.AddressViewModel
import adapters.BaseDelegateAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AddressItemBinding2 as AddressItemBinding
import app.checkout.addresses.AddressCallbacks
import com.mobile.newFramework.objects.addresses.Address
import com.zando.android.app.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AddressesAdapter(
    val callBacks: AddressCallbacks
) : BaseDelegateAdapter<Address, ViewDataBinding>(), AdapterDelegate,
    AddressViewModel {

    /**
     * Resolves the inherited updateItems by calling the AdapterDelegate implementation explicitly.
     */
    override fun updateItems(
        adapter: BaseDelegateAdapter<*, *>,
        oldItems: List<Any>,
        newItems: List<Any>,
        areItemsTheSame: (Any, Any) -> Boolean,
        areContentsTheSame: (Any, Any) -> Boolean
    ) {
        super<AdapterDelegate>.updateItems(
            adapter,
            oldItems,
            newItems,
            areItemsTheSame,
            areContentsTheSame
        )
    }

    /**
     * Position of the row whose flag follows isLoading; while it is null, loading changes refresh
     * no row.
     */
    var selectedIndex: Int? = null

    override fun setLoadingState(value: Boolean) {
        isLoading = value
    }

    private var isLoading: Boolean by IsLoadingProperty(false, this)
    override var data: List<Address> by DataProperty(emptyList(), this)

    class IsLoadingProperty(
        initialVal: Boolean,
        private val adapter: AddressesAdapter
    ) : ObservableProperty<Boolean>(initialVal) {

        // Sends newValue as a payload to the selected row only when the value really changes, so
        // bindItem takes its flag-only branch.
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            adapter.selectedIndex?.let {
                if (oldValue != newValue) {
                    adapter.notifyItemChanged(it, newValue)
                }
            }
        }
    }

    class DataProperty(initialVal: List<Address>, private val adapter: AddressesAdapter) :
        ObservableProperty<List<Address>>(initialVal) {

        /**
         * Each assignment to data, even of an equal list, runs a diff in which items are matched
         * by id.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<Address>, newValue: List<Address>) {
            adapter.dispatchUpdates(
                adapter,
                oldValue,
                newValue,
                SAME_ID
            )
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: Address, payloads: List<Any>) =
        with(binding as AddressItemBinding) {
            if (payloads.isEmpty()) {
                setAddress(item as Address)
                // For data [A, B, C], selectedIndex 1 and isLoading true, only B gets the flag;
                // indexOf compares by equality and returns the first match.
                setDefaultFlag(isLoading && selectedIndex == data.indexOf(item))
                setAdapter(this@AddressesAdapter)
            } else {
                setDefaultFlag(isLoading)
            }
        }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        parent.inflate(R.layout.item_address_detail) as AddressItemBinding

    private object SAME_ID : (Address, Address) -> Boolean {
        override fun invoke(address: Address, other: Address): Boolean =
            address.id == other.id
    }

    companion object

}
