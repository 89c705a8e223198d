/*
 * Binds the checkout summary screen to a CheckoutSummaryViewModel's LiveData values and to four
 * other variables: the summary handler, item state, fragment and presenter. Each setter and each
 * LiveData emission ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, re-reads only the sources whose masks match, and writes texts, visibility,
 * button state and include variables. A full pass, marked by bit 0x8000 from invalidateAll, also
 * attaches the click listeners, whose clicks return through onPositionClick to the handler.
 * LiveData changes only reach onFieldChange once setLifecycleOwner has supplied an owner.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.util.binding.BindingAdapters
import app.ui.binding2.PositionClickListener
import app.summary.CheckoutSummaryHandler
import com.mobile.binding.RecyclerViewBindingAdapters
import com.mobile.checkout.delivery.ShipmentDetailsSummaryAdapter
import com.mobile.checkout.summary.CheckoutSummaryViewModel
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.cart.CartFinishEntity
import com.mobile.newFramework.objects.cart.ShippingMethodCart
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.mobile.newFramework.objects.checkout.RalreTix
import com.mobile.repository.Resource
import com.mobile.utils.compoundviews.ButtonLoadingWrapper
import com.mobile.utils.errorstate.ErrorStateBindItem
import app.widget.emptyheader.EmptyHeader
import app.ui.animation.AnimatedBindingAdapters
import app.ui.state.AddressActionState
import app.ui.state.ErrorStateFactory
import app.ui.state.LoadingState

/**
 * Takes the array that ViewDataBinding.mapBindings filled, with 42 slots for tagged views,
 * includes and id-mapped views, and hands the superclass its views by fixed slot. The slots must
 * agree with the layout tags and with the companion tables, or a cast fails or the wrong view is
 * bound.
 */
class CheckoutSummaryBindingImpl private constructor(
    component: DataBindingComponent?,
    rootView: View,
    bindingArray: Array<Any?>
) : CheckoutSummaryBinding(component, rootView, bindingArray[7] as TextView, bindingArray[5] as TextView, bindingArray[8] as TextView, bindingArray[6] as TextView, bindingArray[4] as TextView, bindingArray[35] as View, bindingArray[11] as TextView, bindingArray[10] as TextView, bindingArray[12] as LinearLayout, bindingArray[21] as TextView, bindingArray[24] as View, bindingArray[25] as TextView, bindingArray[1] as NestedScrollView, bindingArray[27] as Button, bindingArray[26] as ButtonLoadingWrapper, bindingArray[18] as CardView, bindingArray[19] as RecyclerView, bindingArray[3] as Button, bindingArray[2] as ConstraintLayout, bindingArray[9] as Button, bindingArray[20] as Button, bindingArray[17] as TextView, bindingArray[28] as CartTotalsBaseBinding, bindingArray[23] as Button, bindingArray[22] as TextView), PositionClickListener.ItemClickCallback {
    /**
     * The five listeners carry ids 1 to 5, which match the cases in onPositionClick. They are
     * created once in init and attached only in a full pass.
     */
    val mCallback3: PositionClickListener
    val mCallback4: PositionClickListener
    val mCallback1: PositionClickListener
    val mCallback2: PositionClickListener
    val mCallback5: PositionClickListener
    /**
     * Passed to the fulfillment list's item decoration in a full pass, but assigned EmptyHeader
     * only after that call. The pass that first runs the decoration therefore passes the earlier
     * value, null on the first pass.
     */
    var displayMode: EmptyHeader? = null
    /**
     * Bit layout: 1 to 512 are LiveData fields 0 to 9 set by onFieldChange, 1024 is the handler,
     * 2048 the item state, 4096 the fragment, 8192 the presenter, 16384 the view model and 32768 a
     * full rebind. The -1 start is overwritten by invalidateAll in init. Every read and write
     * holds the lock on this.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Root FrameLayout from slot 0; the companion include table places both default-state includes
     * under it.
     */
    val mboundView0: FrameLayout
    /**
     * Included bindings from slots 29 and 30. The first receives presenter, fragment, error item
     * and finish resource; the loading block receives the events resource.
     */
    val defaultStateView: DefaultStateViewBinding?
    val defaultStateLoadingBlock: ResourceBinding?
    val ralreTixName: TextView
    /**
     * Together with ralreTixName, these are slots 13 to 16 and show the station's name, address,
     * city and fee. They are written only when bit 4, the view model bit or the full bit is set.
     */
    val ralreTixAddress: TextView
    val ralreTixCity: TextView
    val ralreTixShippingFee: TextView

    /**
     * Clears the tags that mapBindings used to locate views and marks each include as contained,
     * so its rebind requests go through this binding. It then calls invalidateAll, so the first
     * pass binds every view.
     */
    init {
        summaryAddressCity.tag = null
        summaryAddressStreet.tag = null
        summaryAddressPhone.tag = null
        summaryAddressRegion.tag = null
        summaryAddressName.tag = null
        summaryDeliveryTime.tag = null
        summaryDeliveryMethod.tag = null
        ralreTixDetails.tag = null
        summaryPaymentMethod.tag = null
        voucherDivider.tag = null
        voucherCode.tag = null
        mboundView0 = bindingArray[0] as FrameLayout
        mboundView0.tag = null
        defaultStateView = bindingArray[29] as DefaultStateViewBinding?
        setContainedBinding(defaultStateView)
        defaultStateLoadingBlock = bindingArray[30] as ResourceBinding?
        setContainedBinding(defaultStateLoadingBlock)
        ralreTixName = bindingArray[13] as TextView
        ralreTixName.tag = null
        ralreTixAddress = bindingArray[14] as TextView
        ralreTixAddress.tag = null
        ralreTixCity = bindingArray[15] as TextView
        ralreTixCity.tag = null
        ralreTixShippingFee = bindingArray[16] as TextView
        ralreTixShippingFee.tag = null
        summaryScrollView.tag = null
        placeOrderButton.tag = null
        placeOrderLoadingWrapper.tag = null
        fulfillmentCard.tag = null
        fulfillmentList.tag = null
        changeAddressButton.tag = null
        rootLayout.tag = null
        changeDeliveryButton.tag = null
        changePaymentButton.tag = null
        fulfillmentTitle.tag = null
        setContainedBinding(includedInfo)
        removeVoucherButton.tag = null
        voucherLabel.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(rootView)
        mCallback3 = PositionClickListener(this, 3)
        mCallback4 = PositionClickListener(this, 4)
        mCallback1 = PositionClickListener(this, 1)
        mCallback2 = PositionClickListener(this, 2)
        mCallback5 = PositionClickListener(this, 5)
        invalidateAll()
    }

    /**
     * Bit 2048 is only in mask 0xd840, so the next pass rebuilds just the error state item. The
     * shown finish resource and the scroll view visibility stay as they were, because 0xc040 is
     * not set.
     */
    override fun setItemState(itemState: AddressActionState?) {
        mItemState = itemState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048
        }
        // Uses the same id, 12, that setVariable routes to this setter.
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * field is the local id that executeBindings gives to updateLiveDataRegistration, and field n
     * maps to bit 1 shl n; for example, field 3, the address LiveData, sets 8. Only fieldId 0 sets
     * a bit and returns true, which makes the framework request a rebind. Any other fieldId, or an
     * unknown field, returns false and leaves the flags alone.
     */
    public override fun onFieldChange(field: Int, fieldObj: Any?, fieldId: Int): Boolean {
        when (field) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 64
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 128
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 256
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 512
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * mapBindings walks the root view for 42 bindable views, using the include and id tables
     * below, before the private constructor reads the slots.
     */
    constructor(rootView: View, component: DataBindingComponent?) : this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 42, sIncludes, sViewsWithIds))

    /**
     * Copies and clears the flags under the lock, so a change that lands during the pass sets a
     * fresh bit and gets another pass instead of being lost. Inputs are copied to locals once, and
     * each output block checks the same mask as the input block that fills its values.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val itemState = mItemState
        val fragment = mFragment
        val presenter = mPresenter
        val viewModel = mViewModel
        // 0xd840 is full 0x8000, view model 0x4000, fragment 0x1000, item state 0x800 and finish
        // data 0x40. Any one of these rebuilds the error state item.
        val finishChanged = (dirtyFlags and 0xd840L) != 0L
        // The fragment's context is only needed to build the error state item
        val context: Context? = if (finishChanged && fragment != null) fragment.context else null
        // 0xa000 is the full bit or the presenter bit 0x2000.
        val presenterChanged = (dirtyFlags and 0xa000L) != 0L
        // These defaults are what gets written when the view model or a LiveData value is null.
        // With a null view model, every text is cleared, every show/hide view is hidden and the
        // order button is enabled.
        var shippingFee = 0.0
        var submitEnabled = false
        var finishSucceeded = false
        var eventsLoading = false
        var fulfillments: ArrayList<Fulfillment>? = null
        var addressCity: String? = null
        var finishResource: Resource<CartFinishEntity>? = null
        var hasStreet = false
        var stationName: String? = null
        var shippingMethod: String? = null
        var deliveryTime: String? = null
        var hasRalreTix = false
        var errorStateItem: ErrorStateBindItem? = null
        var voucher: String? = null
        var phone: String? = null
        var street: String? = null
        var stationCity: String? = null
        var paymentMethod: String? = null
        var hasRegion = false
        var events: Resource<*>? = null
        var fullName: String? = null
        var cart: CartEntity? = null
        var region: String? = null
        var hasCity = false
        var stationAddress: String? = null
        var hasVoucher = false
        var hasFulfillments = false
        // 0xdaff covers every input block: full, view model, fragment, item state, payment 0x200
        // and LiveData bits 0x01 to 0x80. A change to the handler or presenter alone reads no
        // LiveData.
        if ((dirtyFlags and 0xdaffL) != 0L) {
            if ((dirtyFlags and 0xc001L) != 0L) {
                val fulfillmentData: LiveData<out ArrayList<Fulfillment>?>? = viewModel?.fulfillmentData
                // Re-points local field 0 at the current view model's LiveData, so its later
                // emissions arrive as onFieldChange(0) and set bit 1. A null view model passes
                // null and drops the observer.
                updateLiveDataRegistration(0, fulfillmentData)
                fulfillments = fulfillmentData?.value
                // An empty list still counts as present; only a null list hides the card and
                // title.
                hasFulfillments = fulfillments != null
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val shippingMethodData: LiveData<out ShippingMethodCart?>? = viewModel?.shippingMethodData
                updateLiveDataRegistration(1, shippingMethodData)
                val shippingMethodCart = shippingMethodData?.value
                // With no shipping method, both delivery texts are set to null.
                if (shippingMethodCart != null) {
                    deliveryTime = shippingMethodCart.deliveryTime
                    shippingMethod = shippingMethodCart.method
                }
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val ralreTixData: LiveData<out RalreTix?>? = viewModel?.shippingMethodDataRalreTix
                updateLiveDataRegistration(2, ralreTixData)
                val ralreTix = ralreTixData?.value
                if (ralreTix != null) {
                    stationName = ralreTix.name
                    stationAddress = ralreTix.address
                    stationCity = ralreTix.city
                    // The station gives its fee as text; a fee that is no number counts as none.
                    shippingFee = ralreTix.shippingFee?.toDoubleOrNull() ?: 0.0
                }
                // The details group's visibility follows whether the station object exists, not
                // whether its fields are filled.
                hasRalreTix = ralreTix != null
            }
            if ((dirtyFlags and 0xc008L) != 0L) {
                val addressData: LiveData<out Address?>? = viewModel?.addressData
                updateLiveDataRegistration(3, addressData)
                val address = addressData?.value
                var firstName: String? = null
                var addressLine: String? = null
                var addressLine2: String? = null
                var lastName: String? = null
                if (address != null) {
                    firstName = address.firstName
                    region = address.region
                    addressCity = address.city
                    addressLine = address.address
                    phone = address.phone
                    addressLine2 = address.address2
                    lastName = address.lastName
                }
                // A null address leaves region, city, phone and first line null, which hides
                // region, city and street. Phone has no show/hide and is only cleared.
                hasRegion = region != null
                hasCity = addressCity != null
                // hasStreet tests the first line only, so a second line without a first stays
                // hidden.
                hasStreet = addressLine != null
                // The second address line follows the first only when there is one; the name is
                // formatted even when the address is null, with null format arguments.
                street = if (addressLine2.isNullOrEmpty()) addressLine
                    else summaryAddressStreet.resources.getString(com.zando.android.app.R.string.ph_first_space_second, addressLine, addressLine2)
                fullName = summaryAddressName.resources.getString(com.zando.android.app.R.string.ph_first_space_second, firstName, lastName)
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val voucherData: LiveData<out String?>? = viewModel?.voucherData
                updateLiveDataRegistration(4, voucherData)
                voucher = voucherData?.value
                // One flag drives four views together: divider, code, remove button and label.
                hasVoucher = voucher != null
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val orderData: LiveData<out CartEntity?>? = viewModel?.orderData
                updateLiveDataRegistration(5, orderData)
                cart = orderData?.value
            }
            // The resource and success flag are taken only when 0xc040 is also set. A fragment or
            // item state change alone leaves finishResource null, and the later setResource block
            // is skipped.
            if (finishChanged) {
                val finishData: LiveData<Resource<CartFinishEntity>>? = viewModel?.data
                updateLiveDataRegistration(6, finishData)
                val finish = finishData?.value
                // A null finish value leaves finishSucceeded false, which hides the scroll view
                // below.
                if ((dirtyFlags and 0xc040L) != 0L && finish != null) {
                    finishSucceeded = finish.isSuccess()
                    finishResource = finish
                }
                // Called on every finish-related change, even when context, finish or itemState is
                // null.
                errorStateItem = ErrorStateFactory().create(context, finish, itemState)
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val eventsData: LiveData<*>? = viewModel?.events
                updateLiveDataRegistration(7, eventsData)
                val currentEvents = eventsData?.value as Resource<*>?
                events = currentEvents
                if (currentEvents != null) {
                    eventsLoading = currentEvents.isLoading()
                }
                // A missing events value counts as not loading, so the button is enabled. A
                // loading resource disables it and turns the wrapper's loading animation on.
                submitEnabled = !eventsLoading
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val paymentMethodData: LiveData<out String?>? = viewModel?.paymentMethodData
                updateLiveDataRegistration(9, paymentMethodData)
                paymentMethod = paymentMethodData?.value
            }
        }
        // Each output block re-checks its input's mask, so it only writes locals that were filled
        // in this pass.
        if ((dirtyFlags and 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(summaryAddressCity, addressCity)
            BindingAdapters.setShowHide(summaryAddressCity, hasCity)
            TextViewBindingAdapter.setText(summaryAddressStreet, street)
            BindingAdapters.setShowHide(summaryAddressStreet, hasStreet)
            TextViewBindingAdapter.setText(summaryAddressPhone, phone)
            TextViewBindingAdapter.setText(summaryAddressRegion, region)
            BindingAdapters.setShowHide(summaryAddressRegion, hasRegion)
            TextViewBindingAdapter.setText(summaryAddressName, fullName)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(summaryDeliveryTime, deliveryTime)
            TextViewBindingAdapter.setText(summaryDeliveryMethod, shippingMethod)
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            BindingAdapters.setShowHide(ralreTixDetails, hasRalreTix)
            TextViewBindingAdapter.setText(ralreTixName, stationName)
            TextViewBindingAdapter.setText(ralreTixAddress, stationAddress)
            TextViewBindingAdapter.setText(ralreTixCity, stationCity)
            val feeView = ralreTixShippingFee
            // The fee is formatted by setCurrencyColorText with the ph_shipping_fee string; a fee
            // of 0.0 is passed the same way.
            BindingAdapters.setCurrencyColorText(feeView, shippingFee, feeView.resources.getString(com.zando.android.app.R.string.ph_shipping_fee))
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(summaryPaymentMethod, paymentMethod)
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            BindingAdapters.setShowHide(voucherDivider, hasVoucher)
            TextViewBindingAdapter.setText(voucherCode, voucher)
            BindingAdapters.setShowHide(voucherCode, hasVoucher)
            BindingAdapters.setShowHide(removeVoucherButton, hasVoucher)
            BindingAdapters.setShowHide(voucherLabel, hasVoucher)
        }
        if (presenterChanged) {
            // The presenter becomes the include's view model variable.
            defaultStateView!!.setViewModel(presenter)
        }
        if (finishChanged) {
            defaultStateView!!.setErrorStateItem(errorStateItem)
        }
        // 0x9000 is the full bit or the fragment bit; the fragment becomes the include's owner.
        if ((dirtyFlags and 0x9000L) != 0L) {
            defaultStateView!!.setOwner(fragment)
        }
        // The summary scroll view shows only when the finish resource reports success.
        if ((dirtyFlags and 0xc040L) != 0L) {
            defaultStateView!!.setResource(finishResource)
            BindingAdapters.setShowHide(summaryScrollView, finishSucceeded)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            // The loading block, the button's enabled state and the wrapper's loading state all
            // follow the same events resource.
            defaultStateLoadingBlock!!.setResource(events)
            placeOrderButton.isEnabled = submitEnabled
            AnimatedBindingAdapters.setLoading(placeOrderLoadingWrapper, eventsLoading)
        }
        // Bit 0x8000 is only set by invalidateAll, i.e. on the first full binding pass
        val firstPass = dirtyFlags and 0x8000L
        // The decoration is set before the adapter. The listeners are attached only in this pass,
        // but they read the handler at click time.
        if (firstPass != 0L) {
            placeOrderButton.setOnClickListener(mCallback5)
            RecyclerViewBindingAdapters.setRecyclerItemDecoration(fulfillmentList, displayMode)
            RecyclerViewBindingAdapters.setAdapter(fulfillmentList, ShipmentDetailsSummaryAdapter())
            // Clearing the item animator turns off change animations for fulfillment updates.
            fulfillmentList.itemAnimator = null
            changeAddressButton.setOnClickListener(mCallback1)
            changeDeliveryButton.setOnClickListener(mCallback2)
            changePaymentButton.setOnClickListener(mCallback3)
            removeVoucherButton.setOnClickListener(mCallback4)
        }
        // The list, possibly null, goes to the adapter through setData alongside the card and
        // title visibility.
        if ((dirtyFlags and 0xc001L) != 0L) {
            BindingAdapters.setShowHide(fulfillmentCard, hasFulfillments)
            RecyclerViewBindingAdapters.setData(fulfillmentList, fulfillments)
            BindingAdapters.setShowHide(fulfillmentTitle, hasFulfillments)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            // The cart is passed as a variable; the include binds it when it is executed below.
            includedInfo.setCartEntity(cart)
        }
        if (firstPass != 0L) {
            displayMode = EmptyHeader
        }
        // The includes run after this binding has set their variables, so they bind the new values
        // in the same pass.
        ViewDataBinding.executeBindingsOn(includedInfo)
        ViewDataBinding.executeBindingsOn(defaultStateView)
        ViewDataBinding.executeBindingsOn(defaultStateLoadingBlock)
    }

    /**
     * Returns true if this binding has bits set or any of its three includes reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedInfo.hasPendingBindings()) {
            return true
        }
        if (defaultStateView!!.hasPendingBindings()) {
            return true
        }
        if (defaultStateLoadingBlock!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs, so any other pending bits are replaced by 0x8000. Every mask in
     * executeBindings includes that bit, so the whole screen rebinds.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768
        }
        includedInfo.invalidateAll()
        defaultStateView!!.invalidateAll()
        defaultStateLoadingBlock!!.invalidateAll()
        requestRebind()
    }

    /**
     * Bit 1024 is in no mask in executeBindings. Clicks read mSummaryHandler when they happen, so
     * a new handler takes effect without rebinding views.
     */
    override fun setSummaryHandler(summaryHandler: CheckoutSummaryHandler?) {
        mSummaryHandler = summaryHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Passes the owner to all three includes so their LiveData is observed too.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedInfo.setLifecycleOwner(lifecycleOwner)
        defaultStateView!!.setLifecycleOwner(lifecycleOwner)
        defaultStateLoadingBlock!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes by the same ids the setters pass to notifyPropertyChanged: 11, 12, 31, 26 and 58. Any
     * other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (11 == variableId) {
            setSummaryHandler(variable as CheckoutSummaryHandler?)
            true
        } else if (12 == variableId) {
            setItemState(variable as AddressActionState?)
            true
        } else if (31 == variableId) {
            setFragment(variable as Fragment?)
            true
        } else if (26 == variableId) {
            setPresenter(variable as LoadingState?)
            true
        } else if (58 != variableId) {
            false
        } else {
            setViewModel(variable as CheckoutSummaryViewModel?)
            true
        }
    }

    /**
     * Positions match the listener ids: 1 address, 2 delivery, 3 payment, 4 voucher removal, 5
     * order submit. A null handler or any other position does nothing.
     */
    override fun onPositionClick(position: Int, view: View?) {
        when (position) {
            1 -> mSummaryHandler?.goToAddress()
            2 -> mSummaryHandler?.goToDelivery()
            3 -> mSummaryHandler?.goToPayment()
            4 -> mSummaryHandler?.removeVoucher()
            5 -> mSummaryHandler?.submitOrder()
        }
    }

    /**
     * Bit 4096 is in 0xd840 and 0x9000. The next pass rebuilds the error item with the new
     * fragment's context and hands the fragment to the default state view as owner.
     */
    override fun setFragment(fragment: Fragment?) {
        mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * Bit 8192 is only in 0xa000, so only the include's view model variable is updated.
     */
    override fun setPresenter(presenter: LoadingState?) {
        mPresenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Bit 16384 is in every input mask. The next pass re-reads and re-registers all LiveData
     * fields against the new view model.
     */
    override fun setViewModel(viewModel: CheckoutSummaryViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    /**
     * Include table: slot 0 hosts the two default-state layouts at slots 29 and 30, and slot 2
     * hosts the totals layout at slot 28. The id table puts eleven views at slots 31 to 41, found
     * by id rather than by tag.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(42)
            sIncludes.setIncludes(0, arrayOf("default_state_view", "default_state_view_loading_block_interaction"), intArrayOf(29, 30), intArrayOf(com.zando.android.app.R.layout.default_state_view, com.zando.android.app.R.layout.default_state_view_loading_block_interaction))
            sIncludes.setIncludes(2, arrayOf("checkout_summary_total"), intArrayOf(28), intArrayOf(com.zando.android.app.R.layout.checkout_summary_total))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(com.zando.android.app.R.id.guideline_top, 31)
            sViewsWithIds.put(com.zando.android.app.R.id.guideline_start, 32)
            sViewsWithIds.put(com.zando.android.app.R.id.guideline_end, 33)
            sViewsWithIds.put(com.zando.android.app.R.id.summary_order_title, 34)
            sViewsWithIds.put(com.zando.android.app.R.id.address_subtotal_background, 35)
            sViewsWithIds.put(com.zando.android.app.R.id.summary_address_title, 36)
            sViewsWithIds.put(com.zando.android.app.R.id.address_details_background, 37)
            sViewsWithIds.put(com.zando.android.app.R.id.summary_delivery_options_title, 38)
            sViewsWithIds.put(com.zando.android.app.R.id.delivery_details, 39)
            sViewsWithIds.put(com.zando.android.app.R.id.summary_payment_title, 40)
            sViewsWithIds.put(com.zando.android.app.R.id.delivery_payment_background, 41)
        }
    }
}
