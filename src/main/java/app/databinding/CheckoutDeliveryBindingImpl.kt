/*
 * Binds a checkout delivery screen to a CheckoutDeliveryViewModel and three child bindings: a
 * total section, a default state view and a loading-block view. Each live data field and each
 * binding variable owns one bit in dirtyFlags. Setters and live data callbacks only set bits and
 * request a rebind. executeBindings then takes and clears the bits, reads only the sources whose
 * bits are set, updates only the views that depend on them and flushes the children. Two inverse
 * listeners write the checkbox state and the selected list position back into the view model, and
 * two click listeners route button taps to the NavigationCallbacks variable.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import app.checkout.listeners.NavigationCallbacks
import app.ui.binding2.PositionClickListener
import app.util.binding.BindingAdapters
import app.widget.emptyheader.EmptyHeader
import com.mobile.binding.RecyclerViewBindingAdapters
import com.mobile.checkout.delivery.CheckoutDeliveryViewModel
import com.mobile.checkout.delivery.DeliveryOptionsAdapter
import com.mobile.checkout.delivery.ShipmentDetailsAdapter
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.DeliveryAddress
import com.mobile.newFramework.objects.checkout.DeliveryOption
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.objects.checkout.PackageConsolidation
import com.mobile.newFramework.objects.product.CustomsFee
import com.mobile.repository.Resource
import com.mobile.utils.compoundviews.ButtonLoadingWrapper
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.zando.android.app.R
import app.ui.state.AddressActionState
import app.ui.state.ErrorStateFactory
import app.ui.state.LoadingState
import app.ui.animation.AnimatedBindingAdapters
import adapters.SelectableAdapter

/**
 * Takes the view array built by ViewDataBinding.mapBindings and casts its slots to the typed views
 * of the parent binding, so each index must match the slot the layout assigned to that view; a
 * mismatch fails with a ClassCastException at construction. It also implements ItemClickCallback
 * so the two PositionClickListener instances can call back into onPositionClick with their ids.
 */
class CheckoutDeliveryBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : CheckoutDeliveryBinding(
    component,
    view,
    os[5] as TextView, // titleText
    os[3] as TextView, // subtitleText
    os[6] as TextView, // priceText
    os[4] as TextView, // noteText
    os[2] as TextView, // footerText
    os[16] as LinearLayout, // detailsLayout
    os[1] as Button, // confirmButton
    os[23] as ConstraintLayout, // delivery_container
    os[10] as RecyclerView, // optionsList
    os[7] as AppCompatImageView, // icon
    os[9] as TextView, // label
    os[8] as TextView, // hint
    os[18] as Button, // cancelButton
    os[14] as View, // divider
    os[12] as CardView, // cardView
    os[15] as AppCompatCheckBox, // checkBox
    os[13] as RecyclerView, // itemsList
    os[11] as TextView, // totalText
    os[19] as CheckoutFormBinding2 // includedBinding
), PositionClickListener.ItemClickCallback {
    /**
     * mapBindings walks the inflated tree and fills a 31-slot array: slots 0 to 21 are views or
     * includes that carry binding expressions, and slots 22 to 30 come from sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 31, sIncludes, sViewsWithIds)
    )

    /**
     * Passed to setRecyclerItemDecoration for itemsList during a full rebind, and set to
     * EmptyHeader only at the end of that pass.
     */
    var stepState: EmptyHeader? = null
    /**
     * Inverse listener that copies the options list's selected position into the view model;
     * attached to optionsList on a full rebind.
     */
    val itemCountListener: ItemCountListener = ItemCountListener()
    /**
     * Inverse listener that copies the checkbox's checked state into the view model; attached to
     * checkBox on a full rebind.
     */
    val checkedListener: DeliveryCheckedListener = DeliveryCheckedListener()

    // Bits 0x1-0x1000 track the view model's live data fields and the included total binding (0x40),
    // 0x2000-0x20000 the binding variables, 0x40000 a full rebind,
    // 0x80000/0x100000 whether the fulfillment data is absent or present.
    var dirtyFlags: Long = -1
    /**
     * Slot 0 of the mapped array, the outermost view of the layout; the two state-view includes
     * are attached under it.
     */
    val rootContainer: FrameLayout
    /**
     * Included binding in slot 20; receives the options state, error item, owner and shipping
     * resource from executeBindings.
     */
    val defaultStateView: DefaultStateViewBinding
    /**
     * Included binding in slot 21; shows the next-step resource while that call is running.
     */
    val loadingBlockView: ResourceBinding
    /**
     * Slot 17; its loading animation follows nextStepResult.isLoading.
     */
    val proceedButtonWrapper: ButtonLoadingWrapper
    /**
     * Both click listeners are created in init with ids 1 and 2, and onPositionClick switches on
     * those same ids.
     */
    val proceedClickListener: PositionClickListener?
    val paymentClickListener: PositionClickListener?

    init {
        // Clearing the tags that mapBindings used to find each bound view leaves the views with no
        // leftover binding tag.
        titleText.setTag(null)
        subtitleText.setTag(null)
        priceText.setTag(null)
        noteText.setTag(null)
        footerText.setTag(null)
        detailsLayout.setTag(null)
        confirmButton.setTag(null)
        optionsList.setTag(null)
        icon.setTag(null)
        label.setTag(null)
        hint.setTag(null)
        // The root and wrapper views are not passed to the parent constructor, so this class takes
        // them from the array itself.
        rootContainer = os[0] as FrameLayout
        rootContainer.setTag(null)
        // setContainedBinding links each child binding to this one so that lifecycle and rebind
        // handling reach it.
        defaultStateView = os[20] as DefaultStateViewBinding
        setContainedBinding(defaultStateView)
        loadingBlockView = os[21] as ResourceBinding
        setContainedBinding(loadingBlockView)
        // Slot 17 sits between the views the parent constructor takes, so it is read here by
        // index.
        proceedButtonWrapper = os[17] as ButtonLoadingWrapper
        proceedButtonWrapper.setTag(null)
        cancelButton.setTag(null)
        divider.setTag(null)
        cardView.setTag(null)
        checkBox.setTag(null)
        itemsList.setTag(null)
        totalText.setTag(null)
        // The total section (slot 19) is included from detailsLayout (slot 16), as set up in
        // sIncludes.
        setContainedBinding(includedBinding)
        setRootTag(view)
        // The listeners must exist before the first executeBindings pass, because a full rebind
        // attaches them to the two buttons.
        proceedClickListener = PositionClickListener(this, 1)
        paymentClickListener = PositionClickListener(this, 2)
        // Sets the full-rebind bit, so the first pass binds every view and performs the one-time
        // setup under bit 0x40000.
        invalidateAll()
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x40000, which every mask in
     * executeBindings includes. The children are invalidated as well, because their own flags are
     * separate from this one.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40000L
        }
        this.includedBinding.invalidateAll()
        this.defaultStateView.invalidateAll()
        loadingBlockView.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work while this binding's bits are non-zero or while any child still has
     * pending bindings. The own flags are read under the same lock the setters use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true
        }
        if (defaultStateView.hasPendingBindings()) {
            return true
        }
        return if (loadingBlockView.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Passing the same owner to each child lets the LiveData in the children be observed with the
     * lifecycle that this binding uses.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedBinding.setLifecycleOwner(lifecycleOwner)
        defaultStateView.setLifecycleOwner(lifecycleOwner)
        loadingBlockView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches a variable id to its typed setter. It returns false for any other id so the
     * caller can tell that this binding does not hold that variable. A value of the wrong type
     * fails the cast here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            20 -> setIncludedViewModel(variable as NavigationCallbacks?)
            12 -> setActionState(variable as AddressActionState?)
            31 -> setFragment(variable as Fragment?)
            26 -> setOptionsViewModel(variable as LoadingState?)
            21 -> setViewModel(variable as CheckoutDeliveryViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Each setter stores the value, sets its own bit (0x2000 to 0x20000), notifies observers of
     * that property id and schedules a rebind. Here, a new callbacks object causes a new
     * DeliveryOptionsAdapter under mask 0x42000.
     */
    override fun setIncludedViewModel(itemState: NavigationCallbacks?) {
        this.itemState = itemState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Bit 0x4000 falls in mask 0x6c100, so a new state rebuilds the error-state item passed to
     * defaultStateView.
     */
    override fun setActionState(summary: AddressActionState?) {
        this.summary = summary
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x8000 reaches both mask 0x6c100, where the context comes from the fragment, and mask
     * 0x48000, where the fragment becomes the owner of defaultStateView.
     */
    override fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * Bit 0x10000 only drives defaultStateView.setViewModel, through mask 0x50000.
     */
    override fun setOptionsViewModel(optionState: LoadingState?) {
        this.optionState = optionState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10000L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Bit 0x20000 is part of every view-model mask (0x6xxxx), so a new view model makes every live
     * data field be read again and registered again.
     */
    override fun setViewModel(viewModel: CheckoutDeliveryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20000L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Called when an observed source changes. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, and each slot n sets bit 1 shl n; for
     * example, slot 7 (delivery options) sets 0x80. Returning true asks the framework to schedule
     * a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelCurrentDeliveryOptionIndex(`object` as MediatorLiveData<Int>?, fieldId)
            1 -> onChangeViewModelSelectedDeliveryOptionLeadTime(`object` as MediatorLiveData<*>?, fieldId)
            2 -> onChangeViewModelAddressData(`object` as LiveData<DeliveryAddress>?, fieldId)
            3 -> onChangeViewModelPackageConsolidationDefault(`object` as MediatorLiveData<Boolean>?, fieldId)
            4 -> onChangeViewModelSelectedDeliveryOption(`object` as MediatorLiveData<DeliveryOption>?, fieldId)
            5 -> onChangeViewModelOrderSummary(`object` as MediatorLiveData<CartEntity>?, fieldId)
            6 -> onChangeIncludedBinding(`object` as CheckoutFormBinding2?, fieldId)
            7 -> onChangeViewModelDeliveryOptionsData(`object` as LiveData<List<DeliveryOption>>?, fieldId)
            8 -> onChangeViewModelShippingResource(`object` as LiveData<Resource<MultiStepShipping>>?, fieldId)
            9 -> onChangeViewModelCustomsFee(`object` as MediatorLiveData<CustomsFee>?, fieldId)
            10 -> onChangeViewModelFulfillmentData(`object` as LiveData<List<Fulfillment>>?, fieldId)
            11 -> onChangeViewModelPackageConsolidationData(`object` as LiveData<PackageConsolidation>?, fieldId)
            12 -> onChangeViewModelNextStepResult(`object` as LiveData<Resource<CheckoutStepObject>>?, fieldId)
            else -> false
        }
    }

    /**
     * Each handler below reacts only to fieldId 0, which stands for a change of the whole observed
     * value. It ORs in its bit under the lock and returns true; any other fieldId returns false
     * and leaves the flags unchanged.
     */
    private fun onChangeViewModelCurrentDeliveryOptionIndex(
        viewModelCurrentDeliveryOptionIndex: MediatorLiveData<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0001L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedDeliveryOptionLeadTime(
        viewModelSelectedDeliveryOptionLeadTime: MediatorLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0002L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressData(viewModelAddressData: LiveData<DeliveryAddress>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0004L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPackageConsolidationDefault(
        viewModelPackageConsolidationDefault: MediatorLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0008L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedDeliveryOption(
        viewModelSelectedDeliveryOption: MediatorLiveData<DeliveryOption>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0010L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOrderSummary(viewModelOrderSummary: MediatorLiveData<CartEntity>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0020L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 is outside every mask tested in executeBindings. The included binding is still
     * flushed on every pass through executeBindingsOn.
     */
    private fun onChangeIncludedBinding(includedBinding: CheckoutFormBinding2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0040L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDeliveryOptionsData(
        viewModelDeliveryOptionsData: LiveData<out List<DeliveryOption>?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0080L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShippingResource(
        viewModelShippingResource: LiveData<Resource<MultiStepShipping>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCustomsFee(viewModelCustomsFee: MediatorLiveData<CustomsFee>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFulfillmentData(
        viewModelFulfillmentData: LiveData<List<Fulfillment>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPackageConsolidationData(
        viewModelPackageConsolidationData: LiveData<PackageConsolidation>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNextStepResult(
        viewModelNextStepResult: LiveData<Resource<CheckoutStepObject>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Works from a snapshot of the flags, taken and zeroed under the lock. A change that arrives
     * while binding sets fresh bits and causes another pass, and so is not lost. Sources are read
     * first into locals, and views are written afterwards only where their mask matches.
     */
    override fun executeBindings() {
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val faqItemState = itemState
        val viewModelSummary = summary
        val faqFragment = fragment
        val faqOptionState = optionState
        val faqViewModel = viewModel
        var adapterDeliveryOptionsAdapter: DeliveryOptionsAdapter? = null
        // A new adapter is built only on a full rebind or when the callbacks change. With null
        // callbacks it stays null, and that null is then set on optionsList.
        if (dirty and 0x42000L != 0L) {
            adapterDeliveryOptionsAdapter = faqItemState?.let { DeliveryOptionsAdapter(it) }
        }
        // Mask 0x6c100 covers a full rebind, the view model, the fragment, the action state and
        // the shipping resource. The context is read only when one of these changed and a fragment
        // is set; Fragment.context is null while the fragment is not attached.
        val contextFlags = dirty and 0x6c100L
        val faqContext: Context? = if (contextFlags != 0L && faqFragment != null) faqFragment.context else null

        var currentDeliveryOptionIndexValue = 0
        var viewModelSelectedDeliveryOptionLeadTimeValue: List<*>? = null
        var viewModelAddressAddress: String? = null
        var viewModelAddressPhone: String? = null
        var viewModelAddressName: String? = null
        var viewModelAddressCity: String? = null
        var viewModelAddressRegion: String? = null
        var viewModelAddressAddressIsNotNull = false
        var viewModelAddressCityIsNotNull = false
        var viewModelAddressRegionIsNotNull = false
        var packageConsolidationDefaultValue = false
        var viewModelSelectedDeliveryOptionValue: DeliveryOption? = null
        var viewModelOrderSummaryValue: CartEntity? = null
        var viewModelDeliveryOptionsData: LiveData<out List<DeliveryOption>?>? = null
        var viewModelDeliveryOptionsDataValue: List<DeliveryOption>? = null
        var viewModelDeliveryOptionsDataIsNotNull = false
        var viewModelDeliveryOptionsDataIsNull = false
        var viewModelShippingResourceValue: Resource<MultiStepShipping>? = null
        var item: ErrorStateBindItem? = null
        var viewModelCustomsFeeValue: CustomsFee? = null
        var viewModelFulfillmentDataIsNotNull = false
        var viewModelPackageConsolidationDataIsNotNull = false
        var viewModelPackageConsolidationDataName: String? = null
        var viewModelNextStepResultValue: Resource<CheckoutStepObject>? = null
        var viewModelNextStepResultValueIsLoading = false
        var viewModelNextStepResultValueIsNotLoading = false

        // Mask 0x6dfbf covers every live data bit except 0x40, plus the action state, the
        // fragment, the view model and a full rebind. A change in the callbacks or the options
        // state alone therefore skips all view-model reads.
        if (dirty and 0x6dfbfL != 0L) {
            if (dirty and 0x60001L != 0L) {
                val viewModelCurrentDeliveryOptionIndex = faqViewModel?.currentDeliveryOptionIndex
                // Registering with slot 0 ties this LiveData to onFieldChange id 0. When the view
                // model is null, the registration is dropped and safeUnbox turns the null value
                // into 0.
                updateLiveDataRegistration(0, viewModelCurrentDeliveryOptionIndex)
                currentDeliveryOptionIndexValue =
                    ViewDataBinding.safeUnbox(viewModelCurrentDeliveryOptionIndex?.value)
            }
            if (dirty and 0x60002L != 0L) {
                val viewModelSelectedDeliveryOptionLeadTime = faqViewModel?.selectedDeliveryOptionLeadTime
                updateLiveDataRegistration(1, viewModelSelectedDeliveryOptionLeadTime)
                viewModelSelectedDeliveryOptionLeadTimeValue = viewModelSelectedDeliveryOptionLeadTime?.value
            }
            if (dirty and 0x60004L != 0L) {
                val viewModelAddressData = faqViewModel?.addressData
                updateLiveDataRegistration(2, viewModelAddressData)
                // With a null address every string stays null and every IsNotNull flag stays
                // false, so the title, subtitle and note views are hidden below.
                val viewModelAddressDataValue: DeliveryAddress? = viewModelAddressData?.value
                if (viewModelAddressDataValue != null) {
                    viewModelAddressAddress = viewModelAddressDataValue.address
                    viewModelAddressPhone = viewModelAddressDataValue.phone
                    viewModelAddressName = viewModelAddressDataValue.name
                    viewModelAddressCity = viewModelAddressDataValue.city
                    viewModelAddressRegion = viewModelAddressDataValue.region
                }
                viewModelAddressAddressIsNotNull = viewModelAddressAddress != null
                viewModelAddressCityIsNotNull = viewModelAddressCity != null
                viewModelAddressRegionIsNotNull = viewModelAddressRegion != null
            }
            if (dirty and 0x60008L != 0L) {
                val viewModelPackageConsolidationDefault = faqViewModel?.packageConsolidationDefault
                updateLiveDataRegistration(3, viewModelPackageConsolidationDefault)
                // safeUnbox maps a null Boolean to false, so the checkbox shows unchecked until
                // the view model supplies a value.
                packageConsolidationDefaultValue =
                    ViewDataBinding.safeUnbox(viewModelPackageConsolidationDefault?.value)
            }
            if (dirty and 0x60010L != 0L) {
                val viewModelSelectedDeliveryOption = faqViewModel?.selectedDeliveryOption
                updateLiveDataRegistration(4, viewModelSelectedDeliveryOption)
                viewModelSelectedDeliveryOptionValue = viewModelSelectedDeliveryOption?.value
            }
            if (dirty and 0x60020L != 0L) {
                val viewModelOrderSummary = faqViewModel?.orderSummary
                updateLiveDataRegistration(5, viewModelOrderSummary)
                viewModelOrderSummaryValue = viewModelOrderSummary?.value
            }
            if (dirty and 0x60080L != 0L) {
                viewModelDeliveryOptionsData = faqViewModel?.deliveryOptionsData
                updateLiveDataRegistration(7, viewModelDeliveryOptionsData)
                // A null list and an empty list differ: an empty list counts as present, so it
                // shows detailsLayout and hides the icon, label and hint.
                viewModelDeliveryOptionsDataValue = viewModelDeliveryOptionsData?.value
                viewModelDeliveryOptionsDataIsNotNull = viewModelDeliveryOptionsDataValue != null
                viewModelDeliveryOptionsDataIsNull = viewModelDeliveryOptionsDataValue == null
            }
            if (contextFlags != 0L) {
                val viewModelShippingResource: LiveData<Resource<MultiStepShipping>>? =
                    faqViewModel?.shippingResource
                updateLiveDataRegistration(8, viewModelShippingResource)
                viewModelShippingResourceValue = viewModelShippingResource?.value
                // The error item is rebuilt whenever the context-related mask matched, even when
                // the resource itself did not change; for example, a new action state alone
                // (0x4000) still gives a new item.
                item = ErrorStateFactory().create(
                    faqContext,
                    viewModelShippingResourceValue,
                    viewModelSummary
                )
                // the resource itself is only bound when the view model or the resource changed
                if (dirty and 0x60100L == 0L) {
                    viewModelShippingResourceValue = null
                }
            }
            if (dirty and 0x60200L != 0L) {
                val viewModelCustomsFee = faqViewModel?.customsFee
                updateLiveDataRegistration(9, viewModelCustomsFee)
                viewModelCustomsFeeValue = viewModelCustomsFee?.value
            }
            // Mask 0x60480 groups fulfillment (0x400) and delivery options (0x80), because the
            // card visibility below depends on both.
            val fulfillmentDataFlags = dirty and 0x60480L
            if (fulfillmentDataFlags != 0L) {
                val viewModelFulfillmentData: LiveData<out List<Fulfillment?>?>? = faqViewModel?.fulfillmentData
                updateLiveDataRegistration(10, viewModelFulfillmentData)
                viewModelFulfillmentDataIsNotNull = viewModelFulfillmentData?.value != null
                if (fulfillmentDataFlags != 0L) {
                    // These bits are added only to the local copy of the flags. 0x100000 means the
                    // fulfillment value is present, and the block that follows reads the delivery
                    // options for it.
                    dirty = if (viewModelFulfillmentDataIsNotNull) {
                        dirty or 0x100000L
                    } else {
                        dirty or 0x80000L
                    }
                }
            }
            if (dirty and 0x60800L != 0L) {
                val viewModelPackageConsolidationData: LiveData<out PackageConsolidation?>? =
                    faqViewModel?.packageConsolidationData
                updateLiveDataRegistration(11, viewModelPackageConsolidationData)
                val viewModelPackageConsolidationDataValue = viewModelPackageConsolidationData?.value
                viewModelPackageConsolidationDataIsNotNull = viewModelPackageConsolidationDataValue != null
                // With null consolidation data, the name is null and the divider and checkbox are
                // hidden below.
                viewModelPackageConsolidationDataName = viewModelPackageConsolidationDataValue?.name
            }
            if (dirty and 0x61000L != 0L) {
                val viewModelNextStepResult: LiveData<out Resource<CheckoutStepObject>?>? = faqViewModel?.nextStepResult
                updateLiveDataRegistration(12, viewModelNextStepResult)
                viewModelNextStepResultValue = viewModelNextStepResult?.value
                // A null result keeps isLoading false, so the cancel button stays enabled and the
                // wrapper is not loading.
                if (viewModelNextStepResultValue != null) {
                    viewModelNextStepResultValueIsLoading = viewModelNextStepResultValue.isLoading
                }
                viewModelNextStepResultValueIsNotLoading = !viewModelNextStepResultValueIsLoading
            }
        }
        // The delivery options list is read again here, even when its own bit 0x80 was clean. For
        // example, if only fulfillment (0x400) changed and is present, this read supplies the
        // current list for the visibility check.
        if (dirty and 0x100000L != 0L) {
            if (faqViewModel != null) {
                viewModelDeliveryOptionsData = faqViewModel.deliveryOptionsData
            }
            updateLiveDataRegistration(7, viewModelDeliveryOptionsData)
            if (viewModelDeliveryOptionsData != null) {
                viewModelDeliveryOptionsDataValue = viewModelDeliveryOptionsData.value
            }
            viewModelDeliveryOptionsDataIsNotNull = viewModelDeliveryOptionsDataValue != null
        }
        val fulfillmentFlags = dirty and 0x60480L
        // Both lists must be non-null. With fulfillment present but delivery options null, the
        // card and total text are hidden.
        val fulfillmentVisible = if (fulfillmentFlags != 0L && viewModelFulfillmentDataIsNotNull) {
            viewModelDeliveryOptionsDataIsNotNull
        } else {
            false
        }
        if (dirty and 0x60004L != 0L) {
            // The city, the street address and the region are shown or hidden by null checks. The
            // phone and the name only get their text, and their visibility is left as it is.
            TextViewBindingAdapter.setText(titleText, viewModelAddressCity)
            BindingAdapters.setShowHide(titleText, viewModelAddressCityIsNotNull)
            TextViewBindingAdapter.setText(subtitleText, viewModelAddressAddress)
            BindingAdapters.setShowHide(subtitleText, viewModelAddressAddressIsNotNull)
            TextViewBindingAdapter.setText(priceText, viewModelAddressPhone)
            TextViewBindingAdapter.setText(noteText, viewModelAddressRegion)
            BindingAdapters.setShowHide(noteText, viewModelAddressRegionIsNotNull)
            TextViewBindingAdapter.setText(footerText, viewModelAddressName)
        }
        if (dirty and 0x60080L != 0L) {
            // detailsLayout and the icon/label/hint group use opposite flags, so exactly one of
            // the two is shown for the options list.
            BindingAdapters.setShowHide(detailsLayout, viewModelDeliveryOptionsDataIsNotNull)
            RecyclerViewBindingAdapters.setData(
                optionsList,
                viewModelDeliveryOptionsDataValue
            )
            BindingAdapters.setShowHide(icon, viewModelDeliveryOptionsDataIsNull)
            BindingAdapters.setShowHide(label, viewModelDeliveryOptionsDataIsNull)
            BindingAdapters.setShowHide(hint, viewModelDeliveryOptionsDataIsNull)
        }
        val allFlags = dirty and 0x40000L
        // One-time setup that runs only on a full rebind: click listeners, inverse listeners,
        // fixed text, the itemsList adapter, and removing item animators.
        if (allFlags != 0L) {
            confirmButton.setOnClickListener(proceedClickListener)
            RecyclerViewBindingAdapters.setRecyclerViewSelectedPositionAttrChanged(
                optionsList,
                itemCountListener
            )
            optionsList.setItemAnimator(null)
            // The cancel button's listener has id 2, which onPositionClick routes to onClose,
            // while the confirm button's listener (id 1) routes to onProceed.
            cancelButton.setOnClickListener(paymentClickListener)

            // The label is built from the ph_proceed_to format string, with the payment string as
            // its argument.
            val cancelButtonResourcesGetStringCancelButtonResourcesGetStringJavaLangStringPH_PROCEED_TOCancelButtonResourcesGetStringPAYMENT =
                cancelButton.resources.getString(
                    R.string.ph_proceed_to,
                    cancelButton.resources.getString(R.string.payment)
                )
            TextViewBindingAdapter.setText(cancelButton, cancelButtonResourcesGetStringCancelButtonResourcesGetStringJavaLangStringPH_PROCEED_TOCancelButtonResourcesGetStringPAYMENT)
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener)
            RecyclerViewBindingAdapters.setRecyclerItemDecoration(itemsList, stepState)
            RecyclerViewBindingAdapters.setAdapter(
                itemsList,
                ShipmentDetailsAdapter()
            )
            itemsList.setItemAnimator(null)
        }
        // Pushes the view model's index into the list selection. Selection is applied only through
        // SelectableAdapter, and any other adapter type is left untouched.
        if (dirty and 0x60001L != 0L) {
            val optionsAdapter = optionsList.adapter
            if (optionsAdapter == null) {
                // no adapter yet: keep the position on the view until one is set
                optionsList.setTag(com.my.galtetia.R.id.position, currentDeliveryOptionIndexValue)
            } else if (optionsAdapter is SelectableAdapter) {
                optionsAdapter.selectedPosition = currentDeliveryOptionIndexValue
            }
        }
        // Runs after the block above in the same pass, so on a full rebind the selection applies
        // to whichever adapter was already on optionsList before the new one is set.
        if (dirty and 0x42000L != 0L) {
            RecyclerViewBindingAdapters.setRecyclerViewAdapterRadio(optionsList, adapterDeliveryOptionsAdapter)
        }
        if (dirty and 0x50000L != 0L) {
            defaultStateView.setViewModel(faqOptionState)
        }
        // Mask 0x6c100 matches the condition under which item was computed, so the item is never
        // passed while still null from a skipped computation.
        if (dirty and 0x6c100L != 0L) {
            defaultStateView.setErrorStateItem(item)
        }
        if (dirty and 0x48000L != 0L) {
            defaultStateView.setOwner(faqFragment)
        }
        // When only the context-related bits changed, the resource local was reset to null, but
        // this mask then skips the call, so defaultStateView keeps its earlier resource.
        if (dirty and 0x60100L != 0L) {
            defaultStateView.setResource(viewModelShippingResourceValue)
        }
        // While the next step is loading, the wrapper animates and the cancel button is disabled;
        // once the result stops loading or becomes null, both revert.
        if (dirty and 0x61000L != 0L) {
            loadingBlockView.setResource(viewModelNextStepResultValue)
            AnimatedBindingAdapters.setLoading(
                proceedButtonWrapper,
                viewModelNextStepResultValueIsLoading
            )
            cancelButton.isEnabled = viewModelNextStepResultValueIsNotLoading
        }
        if (dirty and 0x60800L != 0L) {
            BindingAdapters.setShowHide(divider, viewModelPackageConsolidationDataIsNotNull)
            TextViewBindingAdapter.setText(
                checkBox,
                viewModelPackageConsolidationDataName
            )
            BindingAdapters.setShowHide(checkBox, viewModelPackageConsolidationDataIsNotNull)
        }
        if (fulfillmentFlags != 0L) {
            BindingAdapters.setShowHide(cardView, fulfillmentVisible)
            BindingAdapters.setShowHide(totalText, fulfillmentVisible)
        }
        // Driven by bit 0x8 alone. A write from DeliveryCheckedListener comes back here, and
        // CompoundButtonBindingAdapter.setChecked skips the view when the state is already equal,
        // which ends the loop.
        if (dirty and 0x60008L != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                checkBox,
                packageConsolidationDefaultValue
            )
        }
        if (dirty and 0x60002L != 0L) {
            // itemsList shows the selected option's lead time entries; its adapter and decoration
            // come from the one-time setup.
            RecyclerViewBindingAdapters.setData(
                itemsList,
                viewModelSelectedDeliveryOptionLeadTimeValue
            )
        }
        if (dirty and 0x60020L != 0L) {
            // The three values for the total section are set separately, so a change in one live
            // data field updates only that variable of the child.
            includedBinding.setCartEntity(viewModelOrderSummaryValue)
        }
        if (dirty and 0x60200L != 0L) {
            includedBinding.setCustomsFee(viewModelCustomsFeeValue)
        }
        if (dirty and 0x60010L != 0L) {
            includedBinding.setDeliveryOption(viewModelSelectedDeliveryOptionValue)
        }
        if (allFlags != 0L) {
            // This runs after the decoration call in the same full pass, so that call received the
            // value stepState held before this pass.
            stepState = EmptyHeader
        }
        // The children are flushed on every pass, so anything set on them above, or changed on
        // their own, is bound within this same frame.
        ViewDataBinding.executeBindingsOn(includedBinding)
        ViewDataBinding.executeBindingsOn(defaultStateView)
        ViewDataBinding.executeBindingsOn(loadingBlockView)
    }

    /**
     * Attached through CompoundButtonBindingAdapter.setListeners as the inverse listener for the
     * checked attribute. With a null view model or null LiveData, the user's change is not written
     * anywhere.
     */
    inner class DeliveryCheckedListener : InverseBindingListener {
        override fun onChange() {
            // Writes the checkbox state back to viewModel.packageConsolidationDefault
            val packageConsolidationDefault = checkBox.isChecked
            val viewModelJavaObjectNull = viewModel
            val viewModelPackageConsolidationDefault = viewModelJavaObjectNull
                    ?.packageConsolidationDefault
            if (viewModelPackageConsolidationDefault != null) {
                viewModelPackageConsolidationDefault.value = packageConsolidationDefault
            }
        }
    }

    /**
     * Ids 1 and 2 match the PositionClickListener instances created in init. Other ids, or null
     * callbacks, are ignored.
     */
    override fun onPositionClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val callbackNotNull = itemState
                callbackNotNull?.onProceed()
            }
            2 -> {
                val callbackNotNull1 = itemState
                callbackNotNull1?.onClose()
            }
        }
    }

    /**
     * Attached as the selected-position inverse listener of optionsList. If the adapter is not a
     * SelectableAdapter it writes 0, and setValue must run on the main thread, as LiveData
     * requires.
     */
    inner class ItemCountListener : InverseBindingListener {
        override fun onChange() {
            // Writes the list's selected position back to viewModel.currentDeliveryOptionIndex
            val optionsAdapter = optionsList.adapter
            val selectedPosition = if (optionsAdapter is SelectableAdapter)
                optionsAdapter.selectedPosition else 0
            val viewModel1 = viewModel
            val viewModelCurrentDeliveryOptionIndex = viewModel1
                ?.currentDeliveryOptionIndex
            viewModelCurrentDeliveryOptionIndex?.setValue(selectedPosition)
        }
    }

    /**
     * The layout tables are built once per class and shared by every instance through mapBindings.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? =
            ViewDataBinding.IncludedLayouts(31)
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // The layout tag at index 16 (detailsLayout) includes checkout_total into slot 19,
            // which the constructor casts to CheckoutFormBinding2.
            sIncludes!!.setIncludes(
                16, arrayOf("checkout_total"),
                intArrayOf(19), intArrayOf(R.layout.checkout_total)
            )
            // The root (index 0) includes the two state layouts into slots 20 and 21, in this
            // order, matching defaultStateView and loadingBlockView.
            sIncludes.setIncludes(
                0, arrayOf(
                    "default_state_view",
                    "default_state_view_loading_block_interaction"
                ),
                intArrayOf(
                    20, 21
                ),
                intArrayOf(
                    R.layout.default_state_view,
                    R.layout.default_state_view_loading_block_interaction
                )
            )
            // These ids have no binding expressions. They are mapped to slots 22 to 30 only so
            // that mapBindings can return them; of these, only slot 23 (delivery_container) is
            // taken by the constructor.
            sViewsWithIds!!.put(R.id.noNestedScrollView, 22)
            sViewsWithIds.put(R.id.delivery_container, 23)
            sViewsWithIds.put(R.id.guideline_top, 24)
            sViewsWithIds.put(R.id.guideline_start, 25)
            sViewsWithIds.put(R.id.guideline_end, 26)
            sViewsWithIds.put(R.id.delivery_address_title, 27)
            sViewsWithIds.put(R.id.address_details_background, 28)
            sViewsWithIds.put(R.id.delivery_options_title, 29)
            sViewsWithIds.put(R.id.voucher_warning, 30)
        }
    }
}
