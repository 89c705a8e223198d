/*
 * Binds an address-book layout to its view model and handler variables: an add button, a recycler
 * list of addresses, an included state view and an included loading view. Each setter and each
 * observed LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes those bits and updates only the views whose masks overlap them. Three LiveData sources
 * from the view model are registered under local ids 0 to 2, which onFieldChange maps back to bits
 * 0x1, 0x2 and 0x4. The two included bindings share this binding's lifecycle owner, invalidation
 * and pending checks, and are executed at the end of every pass.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import adapters.AddressViewModel
import app.checkout.addresses.AddressCallbacks
import app.ui.state.AddressActionState
import app.ui.state.ErrorStateFactory
import app.ui.state.LoadingState
import app.ui.binding2.PositionClickListener
import app.util.binding.BindingAdapters
import com.mobile.binding.RecyclerViewBindingAdapters
import com.mobile.checkout.addresses.addressbook.AddressBookViewModel
import com.mobile.checkout.addresses.addressbook.AddressesAdapter
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import com.mobile.repository.Resource
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.zando.android.app.R

class AddressBookBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : AddressBookBinding(component, view, os[2] as AppCompatButton, os[1] as RecyclerView), PositionClickListener.ItemClickCallback {

    /**
     * mapBindings collects 7 views: the root at index 0, the list at 1, the button at 2, the two
     * included bindings at 3 and 4, and the id-only views at 5 and 6.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, sViewsWithIds))

    /**
     * Click target of addButtonCallback; the position is ignored, and nothing happens while no
     * data model is set.
     */
    override fun onPositionClick(position: Int, view: View?) {
        val dataModel = mDataModel
        dataModel?.onAddNewAddress()
    }

    /**
     * Bit map: 0x1 checkout step, 0x2 multi-step addresses, 0x4 address list, 0x8 showEmpty, 0x10
     * fragment, 0x20 data model, 0x40 action handler, 0x80 item handler, 0x100 view model, 0x200
     * full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x200, so this single bit makes the
            // next pass refresh every view.
            mDirtyFlags = 0x200L
        }
        stateView.invalidateAll()
        loadingView.invalidateAll()
        requestRebind()
    }

    /**
     * True if this binding or either included binding still has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (stateView.hasPendingBindings()) {
            return true
        }
        return if (loadingView.hasPendingBindings()) {
            true
        } else false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        stateView.lifecycleOwner = lifecycleOwner
        loadingView.lifecycleOwner = lifecycleOwner
    }

    /**
     * fieldId 0 is the only change each handler below reacts to; any other id returns false and
     * marks nothing dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCheckoutStep(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelMultiStepAddresses(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelAddressList(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelCheckoutStep(viewModelCheckoutStep: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMultiStepAddresses(viewModelMultiStepAddresses: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressList(viewModelAddressList: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x100, which is part of the masks for all three LiveData reads, so a new view model
     * re-registers and re-reads all of them.
     */
    override fun setViewModel(viewModel: AddressBookViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    override fun setShowEmpty(showEmpty: Boolean) {
        this.mShowEmpty = showEmpty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setFragment(fragment: Fragment?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setDataModel(dataModel: AddressCallbacks?) {
        this.mDataModel = dataModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setActionHandler(actionHandler: LoadingState?) {
        this.mActionHandler = actionHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setItemHandler(itemHandler: AddressActionState?) {
        this.mItemHandler = itemHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Each id here is the same one its setter passes to notifyPropertyChanged; an unknown id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (58 == variableId) {
            setViewModel(value as AddressBookViewModel?)
        } else if (2 == variableId) {
            setShowEmpty(value as Boolean)
        } else if (31 == variableId) {
            setFragment(value as Fragment?)
        } else if (8 == variableId) {
            setDataModel(value as AddressCallbacks?)
        } else if (26 == variableId) {
            setActionHandler(value as LoadingState?)
        } else if (12 == variableId) {
            setItemHandler(value as AddressActionState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are read and cleared in one lock, so a change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val showEmpty = mShowEmpty
        val fragment = mFragment
        val dataModel = mDataModel
        val actionHandler = mActionHandler
        val itemHandler = mItemHandler
        val viewModel = mViewModel
        var viewModelIsLoading = false
        // Recomputed only when showEmpty changed or on a full rebind; for example showEmpty = true
        // gives false.
        val hideAddNewButton = if (dirtyFlags and 0x208L != 0L) !showEmpty else false
        // A context is only needed for the error-state item, so it is fetched under that item's
        // mask 0x392 and stays null without a fragment.
        val context: Context? = if (dirtyFlags and 0x392L != 0L && fragment != null) fragment.context else null
        var adapter: AddressesAdapter? = null
        if (dirtyFlags and 0x220L != 0L) {
            // A new adapter is built whenever the data model changes or on a full rebind; the data
            // model is asserted non-null here.
            adapter = AddressesAdapter(dataModel!!)
        }
        var viewModelCheckoutStepResource: Resource<CheckoutStepObject>? = null
        var viewModelMultiStepAddresses: Resource<MultiStepAddresses>? = null
        var viewModelAddressList: List<Address>? = null
        var errorStateItem: ErrorStateBindItem? = null
        // 0x397 is the union of the three LiveData masks below, so the view model is only touched
        // when at least one of them applies.
        if (dirtyFlags and 0x397L != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val checkoutStepLiveData: LiveData<Resource<CheckoutStepObject>>? = viewModel?.checkoutStep
                // Re-registering under id 0 drops any observer on a previous LiveData and observes
                // the current one, so onFieldChange keeps firing for the right source.
                updateLiveDataRegistration(0, checkoutStepLiveData)
                viewModelCheckoutStepResource = checkoutStepLiveData?.value
                if (viewModelCheckoutStepResource != null) {
                    viewModelIsLoading = viewModelCheckoutStepResource.isLoading()
                }
            }
            if (dirtyFlags and 0x392L != 0L) {
                val multiStepAddressesLiveData: LiveData<Resource<MultiStepAddresses>>? = viewModel?.multiStepAddresses
                updateLiveDataRegistration(1, multiStepAddressesLiveData)
                val multiStepAddressesValue = multiStepAddressesLiveData?.value
                // The error item is rebuilt for any 0x392 bit, but the resource itself is handed
                // on only when the view model or this LiveData changed (0x302); a fragment change
                // alone, 0x10, rebuilds just the error item.
                if (dirtyFlags and 0x302L != 0L) {
                    viewModelMultiStepAddresses = multiStepAddressesValue
                }
                errorStateItem = ErrorStateFactory().create(context, multiStepAddressesValue, itemHandler)
            }
            if (dirtyFlags and 0x304L != 0L) {
                val addressListLiveData: LiveData<out List<Address>?>? = viewModel?.addressList
                updateLiveDataRegistration(2, addressListLiveData)
                viewModelAddressList = addressListLiveData?.value
            }
        }
        // One-time wiring done only on a full rebind: the click listener and removal of the list's
        // item animator.
        if (dirtyFlags and 0x200L != 0L) {
            addButton.setOnClickListener(addButtonCallback)
            addressList.setItemAnimator(null)
        }
        if (dirtyFlags and 0x208L != 0L) {
            BindingAdapters.setShowHide(addButton, hideAddNewButton)
        }
        if (dirtyFlags and 0x301L != 0L) {
            // Tell a loading-aware adapter whether the checkout step is still loading
            if (addressList.getAdapter() is AddressViewModel) {
                (addressList.adapter as AddressViewModel).setLoadingState(viewModelIsLoading)
            }
            loadingView.setResource(viewModelCheckoutStepResource)
        }
        // Adapter and data are applied separately: 0x20 swaps the adapter, and 0x4 pushes a new
        // address list into the current one.
        if (dirtyFlags and 0x220L != 0L) {
            RecyclerViewBindingAdapters.setAdapter(addressList, adapter)
        }
        if (dirtyFlags and 0x304L != 0L) {
            RecyclerViewBindingAdapters.setData(addressList, viewModelAddressList)
        }
        // Each stateView input has its own mask, so setting only the action handler (0x40) leaves
        // its error item, owner and resource untouched.
        if (dirtyFlags and 0x240L != 0L) {
            stateView.setViewModel(actionHandler)
        }
        if (dirtyFlags and 0x392L != 0L) {
            stateView.setErrorStateItem(errorStateItem)
        }
        if (dirtyFlags and 0x210L != 0L) {
            stateView.setOwner(fragment)
        }
        if (dirtyFlags and 0x302L != 0L) {
            stateView.setResource(viewModelMultiStepAddresses)
        }
        // Included bindings run synchronously at the end of every pass, so their views match this
        // pass.
        executeBindingsOn(stateView)
        executeBindingsOn(loadingView)
    }

    @JvmField
    val rootLayout: FrameLayout
    @JvmField
    val stateView: DefaultStateViewBinding
    @JvmField
    val loadingView: ResourceBinding
    /**
     * Created with this binding as callback and id 1, so a button click reaches onPositionClick.
     */
    @JvmField
    val addButtonCallback: PositionClickListener

    companion object {
        /**
         * Entry 0 describes the root layout's includes: the two layout names go into binding slots
         * 3 and 4.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Ids 5 and 6 are views the binding only locates; they have no expressions.
            includedLayouts.setIncludes(0, arrayOf("default_state_view", "default_state_view_loading_block_interaction"), intArrayOf(3, 4), intArrayOf(R.layout.default_state_view, R.layout.default_state_view_loading_block_interaction))
            sViewsWithIds.put(R.id.noNestedScrollView, 5)
            sViewsWithIds.put(R.id.delivery_address_title, 6)
        }
    }

    init {
        // Tags the layout inflater placed on bound views are cleared once the views are captured.
        addButton.tag = null
        addressList.tag = null
        rootLayout = os[0] as FrameLayout
        rootLayout.tag = null
        stateView = os[3] as DefaultStateViewBinding
        // Registering the included bindings ties them to this binding's lifecycle and rebind
        // handling.
        setContainedBinding(stateView)
        loadingView = os[4] as ResourceBinding
        setContainedBinding(loadingView)
        setRootTag(view)
        addButtonCallback = PositionClickListener(this, 1)
        // The constructor ends with a full invalidation, replacing the initial -1 and scheduling
        // the first complete bind.
        invalidateAll()
    }
}
