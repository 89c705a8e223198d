package selectaddress

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.address.SelectAddressAdapter
import app.checkout7.CheckoutAdapter
import app.checkout7.CheckoutSectionUiModel
import checkout.empty.EmptyInfoSectionUiModel
import com.mobile.jcheckout.address.AddressListScrollListener
import com.mobile.jcheckout.address.SelectAddressFragment
import com.mobile.jcheckout.address.SelectAddressState

/**
 * Builds the adapters lazily on the first success state and reuses them for later states.
 */
class ViewStateObserver(private val fragment: SelectAddressFragment) :
    Observer<SelectAddressState> {
    override fun onChanged(state: SelectAddressState) {
        when(state){
            is SelectAddressState.Loading -> {
                // The select panel stays hidden while skeletons show, and reappears on success.
                fragment.binding.clSelect.visibility=View.GONE
                fragment.showAddresses(state.listOfSkeletons)
            }
            is SelectAddressState.FetchAddressesSuccess -> {
                fragment.binding.clSelect.visibility=View.VISIBLE
                val translations = state.fetchAddressResponse?.translations
                val text = translations?.selectAddress ?: ""
                fragment.binding.buttonSelectAddress.text = text
                (fragment.activity as? AppCompatActivity)?.supportActionBar?.title = text
                // Created once, on the first success state, so that the selection and list
                // contents survive repeated success states.
                if (fragment.concatAdapter == null) {
                    fragment.addressAdapter = SelectAddressAdapter(
                        translations,
                        fragment
                    )
                    fragment.skeletonAdapter = CheckoutAdapter(
                        currencyFormatter = fragment.component
                    )
                    // View types are shared across both child adapters, so their view type values
                    // must not collide.
                    val config = ConcatAdapter.Config.Builder()
                        .setIsolateViewTypes(false)
                        .build()
                    // Address rows come first, with checkout sections after them.
                    fragment.concatAdapter = ConcatAdapter(
                        config,
                        fragment.addressAdapter,
                        fragment.skeletonAdapter
                    )
                }
                // Attaching only on change keeps the scroll listener from being added again on
                // every success state.
                if (fragment.binding.recycledViewAddress.adapter != fragment.concatAdapter) {
                    fragment.binding.recycledViewAddress.adapter = fragment.concatAdapter
                    fragment.scrollListener = AddressListScrollListener(
                        fragment = fragment
                    )
                    fragment.binding.recycledViewAddress.addOnScrollListener(fragment.scrollListener)
                }
                // Defers restoring scroll position until the lists have items.
                fragment.addressAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                fragment.skeletonAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // The apply block runs before submitList, so selectedPosition is set to the first
                // selected address's index beforehand. If addresses are null, the block is skipped
                // and the list is cleared. A non-null list with nothing selected sets it to 0, the
                // adapter's default, so selectPosition reads inside the list.
                fragment.addressAdapter.submitList(state.fetchAddressResponse?.addresses?.apply {
                    this.indexOfFirst {
                        it.selected
                    }.coerceAtLeast(0).let {
                        fragment.addressAdapter.selectedPosition = it
                    }
                })
                fragment.showAddresses(null)
            }
            is SelectAddressState.FetchAddressesEmpty -> {
                // A missing "empty_info" section still submits a section, with emptyInfo null.
                val infoSection =
                    state.fetchAddressResponse?.sections?.find { it.type == "empty_info" }?.let {
                        EmptyInfoSectionUiModel(
                            type = it.type,
                            title = it.title,
                            text = it.text,
                            strategy = it.strategy,
                            cta = it.cta
                        )
                    }
                val section = CheckoutSectionUiModel(
                    type = "empty_info",
                    emptyInfo = infoSection
                )
                // A customer with no addresses gets this state straight after loading, before any
                // success state: the list is then set up as a success with no addresses sets it up.
                if (fragment.concatAdapter == null && state.fetchAddressResponse != null) {
                    onChanged(SelectAddressState.FetchAddressesSuccess(state.fetchAddressResponse))
                }
                if (fragment.concatAdapter != null) {
                    fragment.binding.clSelect.visibility=View.VISIBLE
                    fragment.skeletonAdapter.submitList(arrayListOf(section))
                    fragment.showAddresses(null)
                }
            }
            else -> {}
        }
    }

}
