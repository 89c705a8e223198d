/*
 * Binds a pickup stations screen: a station list with its adapter and decoration, the city and
 * region names, an empty-result message, a confirm button and two included default state bindings.
 * Ten setters each mark one dirty bit and request a rebind. executeBindings takes a snapshot of
 * the bits and derives an error state item and list visibility from the pickup stations resource.
 * It then writes only the view groups whose bits are set. Pending work, invalidation and the
 * lifecycle owner are passed on to both included bindings, and each binding pass ends by running
 * their pending bindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataUtils
import app.ui.binding.ItemActionHandler
import app.ui.binding2.PositionClickListener
import app.ui.state.AddressActionState
import app.ui.state.ErrorStateFactory
import app.ui.state.LoadingState
import app.util.binding.BindingAdapters
import com.mobile.binding.RecyclerViewBindingAdapters
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.RalreTix
import com.mobile.newFramework.objects.checkout.PickupStationsEntity.PickupStations
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.repository.Resource
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.zando.android.app.R

/**
 * Binds the pickup station list, the selected region and city and the included
 * default state views of the pickup stations screen.
 */
class PickupStationsBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PickupStationsBinding(
    component,
    root,
    bindings[5] as AppCompatImageView,
    bindings[4] as Button,
    bindings[8] as TextView,
    bindings[7] as TextView,
    bindings[16] as View,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[6] as RecyclerView,
    bindings[1] as ConstraintLayout
), PositionClickListener.ItemClickCallback {

    /**
     * Maps the eighteen view slots, including the two included layouts, before the private
     * constructor casts them.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, bindings(component, root))

    /**
     * Bits 0x1 to 0x200 mark city, fragment, pickupStations, adapter, itemHandler, itemDecoration,
     * viewModel, region, actionHandler and resource in that order. 0x400 is a full invalidate, and
     * 0x800 to 0x4000 are added only to the local copy inside executeBindings.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: FrameLayout = bindings[0] as FrameLayout

    val defaultStateView: DefaultStateViewBinding = bindings[9] as DefaultStateViewBinding

    /**
     * Sits right after defaultStateView so the property is already assigned when it is registered
     * as a contained binding; Kotlin runs initializers and init blocks in declaration order.
     */
    init{
        setContainedBinding(defaultStateView)
    }

    val defaultStateLoadingOverlay: ResourceBinding2 = bindings[10] as ResourceBinding2


    init {
        setContainedBinding(defaultStateLoadingOverlay)
    }

    override fun setCity( viewModel: City?) {
        this.city = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x1L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setFragment(viewModel: Fragment?) {
        this.fragment = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    override fun setPickupStations(resource: Resource<PickupStationsEntity>?) {
        this.pickupStations = resource
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x4L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setAdapter( viewModel: RecyclerView.Adapter<*>?) {
        this.adapter = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }
    override fun setItemHandler( viewModel: AddressActionState?) {
        this.itemHandler = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x10L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setItemDecoration( viewModel: RecyclerView.ItemDecoration?) {
        this.itemDecoration = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x20L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    /**
     * Bit 0x40 is not tested in executeBindings; the view model is read only when onPositionClick
     * runs.
     */
    override fun setViewModel( viewModel: ItemActionHandler?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x40L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }
    override fun setRegion(viewModel: Region?) {
        this.region = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x80L
        }
        notifyPropertyChanged(49)
        requestRebind()
    }
    override fun setActionHandler(viewModel: LoadingState?) {
        this.actionHandler = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x100L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setResource(viewModel: Resource<*>?) {
        this.resource = viewModel
        synchronized(this) {
            mDirtyFlags  = mDirtyFlags  or 0x200L
        }
        notifyPropertyChanged(51)
        requestRebind()
    }

    /**
     * Reports pending work when this binding has any dirty bit or either included binding still
     * has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (defaultStateView.hasPendingBindings()) {
            return true
        }
        if (defaultStateLoadingOverlay.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-invalidate bit, which every group test below includes. It also
     * invalidates both includes so they rebind completely too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        defaultStateView.invalidateAll()
        defaultStateLoadingOverlay.invalidateAll()
        requestRebind()
    }

    /**
     * Each known id goes to its setter; an unknown id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (15 == variableId) {
            setCity(variable as City?)
        } else if (31 == variableId) {
            setFragment(variable as Fragment?)
        } else if (16 == variableId) {
            setPickupStations(variable as Resource<PickupStationsEntity>?)
        } else if (4 == variableId) {
            setAdapter(variable as RecyclerView.Adapter<*>?)
        } else if (12 == variableId) {
            setItemHandler(variable as AddressActionState?)
        } else if (19 == variableId) {
            setItemDecoration(variable as RecyclerView.ItemDecoration?)
        } else if (57 == variableId) {
            setViewModel( variable as ItemActionHandler?)
        } else if(49 == variableId){
            setRegion(variable as Region?)
        } else if ( variableId == 25) {
            setActionHandler(variable as LoadingState?)
        } else if(51 == variableId){
            setResource(variable as Resource<*>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Gives both included bindings the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        defaultStateView.setLifecycleOwner(lifecycleOwner)
        defaultStateLoadingOverlay.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val INCLUDES : ViewDataBinding.IncludedLayouts
        val VIEW_IDS : SparseIntArray
        init {
            // Eighteen slots in all; the layout at index 0 holds the two included layouts in slots
            // 9 and 10.
            INCLUDES  = ViewDataBinding.IncludedLayouts(18)
            INCLUDES.setIncludes(
                0, arrayOf("default_state_view", "default_state_view_loading_overlay"),
                intArrayOf(9, 10),
                intArrayOf(R.layout.default_state_view, R.layout.default_state_view_loading_overlay)
            )

            // These views get slots 11 to 17 by resource id; only slot 16 is passed to the
            // superclass, and the other slots are not used here.
            VIEW_IDS  = SparseIntArray()
            VIEW_IDS.put(R.id.noNestedScrollView, 11)
            VIEW_IDS.put(R.id.pickup_station_location_header, 12)
            VIEW_IDS.put(R.id.pickup_station_location_bg, 13)
            VIEW_IDS.put(R.id.pickup_station_location_region_label, 14)
            VIEW_IDS.put(R.id.pickup_station_location_city_label, 15)
            VIEW_IDS.put(R.id.pickup_station_location_bottom, 16)
            VIEW_IDS.put(R.id.pickup_station_header, 17)
        }
        fun bindings(component: DataBindingComponent?, view: View): Array<Any?> {
            return mapBindings(component, view, 18, INCLUDES, VIEW_IDS)
        }
    }


   /**
    * Ignores the position and opens the region and city selection through the view model, if one
    * is set.
    */
   override fun  onPositionClick(position: Int, view: View) {
        val viewModel = this.viewModel
        if(viewModel != null){
            viewModel.showRegionCitySelection()
        }
   }
    override fun executeBindings() {
        var city: City?
        var dirtyFlagsLocal: Long
        var fragment : Fragment?
        var itemHandler: AddressActionState?
        var itemDecoration: RecyclerView.ItemDecoration?
        var region : Region?
        var actionHandler: LoadingState?
        var resource: Resource<*>?
        var pickupStations: Resource<PickupStationsEntity>?
        var errorState : ErrorStateBindItem? = null
        var pickupStationsArrayList: PickupStations? = null
        var options: ArrayList<RalreTix>? = null
        var data: PickupStationsEntity?
        var adapterData: RecyclerView.Adapter<*>?
        var cityName : String? = null
        var hasPickupStations = false
        var useDefaultLabel = false
        var isEmpty = false
        var isNotEmpty = false
        var label : String? = null
        var regionName : String? = null
        var isSuccess : Boolean

        // Reads and clears the flags together under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        city = this.city
        fragment = this.fragment
        pickupStations = this.pickupStations
        adapterData = this.adapter
        itemHandler = this.itemHandler
        itemDecoration = this.itemDecoration
        region = this.region
        actionHandler = this.actionHandler
        resource = this.resource
        if (dirtyFlagsLocal.and(0x401L) != 0L) {
            cityName = city?.name
        }
        // 0x416 is fragment, pickupStations, itemHandler or a full invalidate, the inputs of the
        // factory call, which builds a new error state item on each such pass.
        if ((dirtyFlagsLocal and 0x416L)!= 0L) {
            errorState = ErrorStateFactory().create(fragment?.context, pickupStations, itemHandler)
            if((dirtyFlagsLocal and 0x404L)!= 0L) {
                data = pickupStations?.data as PickupStationsEntity?
                useDefaultLabel = true
                hasPickupStations = pickupStations != null
                if((dirtyFlagsLocal and 0x404L)!= 0L){
                    // 0x1000 records that a resource exists and 0x800 that it is null; isSuccess
                    // below depends on 0x1000.
                    dirtyFlagsLocal = if(hasPickupStations) {
                        dirtyFlagsLocal or 0x1000L
                    }else dirtyFlagsLocal or  0x800L
                }
                // Options and label stay null when the resource, its data or its station list is
                // null.
                pickupStationsArrayList = data?.pickupStations

                if(pickupStationsArrayList != null) {
                    options = pickupStationsArrayList.getOptions()
                    label = pickupStationsArrayList.getLabel()
                }
                isEmpty = DataUtils.isCollectionEmpty(options)
                isNotEmpty = DataUtils.isCollectionNotEmpty(options)
                // Without a label from the response the default message is shown
                if (label != null) {
                    useDefaultLabel = false
                }
                // 0x4000 marks that the fallback message is needed and 0x2000 that the response
                // supplied a label.
                if((dirtyFlagsLocal and 0x404L) != 0L) {
                    dirtyFlagsLocal = if(useDefaultLabel) {
                        dirtyFlagsLocal or 0x4000L
                    }else {
                        dirtyFlagsLocal or 0x2000L
                    }
                }
            }
        }
        // 0x480 is the region bit or a full invalidate.
        if((dirtyFlagsLocal and 0x480L) != 0L) {
            regionName = if(region != null)  region.name else null
        }
        // True only for a present resource that reports success, and only when the 0x1000 bit was
        // added in this pass.
        isSuccess = (dirtyFlagsLocal and 0x1000L)!= 0L && pickupStations != null && pickupStations.isSuccess()
        // For example, a successful response whose label is null keeps useDefaultLabel true, so
        // the subtitle shows the string resource instead of nothing.
        if ((dirtyFlagsLocal and 0x404L) != 0L){
            if (useDefaultLabel){

                label = subtitleText.resources.getString(R.string.we_couldnt_find_any_pickup_stations_near_you)

            }
        } else {
            label = null
        }
        // Forces false when the resource was not re-read this pass or was null, so the container
        // is never shown on stale data.
        if ((dirtyFlagsLocal and 0x404L) == 0L || !hasPickupStations) {
            isSuccess = false
        }
        if((dirtyFlagsLocal and 0x401L) != 0L){
            TextViewBindingAdapter.setText(emptyText,cityName)
        }
        // 0x500, 0x416 and 0x402 forward actionHandler, the new error state and the fragment as
        // owner to the default state view, each only when its own input or a full invalidate is
        // marked.
        if ((dirtyFlagsLocal and 0x500L) != 0L) {
            defaultStateView.setViewModel(actionHandler)
        }
        if ((dirtyFlagsLocal and 0x416L) != 0L) {
            defaultStateView.setErrorStateItem(errorState)
        }
        if((dirtyFlagsLocal and 0x402L) != 0L) {
            defaultStateView.setOwner(fragment)
        }
        // The same options list decides both states: the icon, title and subtitle follow isEmpty,
        // while the station list follows isNotEmpty.
        if((dirtyFlagsLocal and 0x404L) != 0L) {
            defaultStateView.setResource(pickupStations)
            BindingAdapters.setShowHide(icon, isEmpty)
            BindingAdapters.setShowHide(titleText, isEmpty)
            TextViewBindingAdapter.setText(subtitleText,label)
            BindingAdapters.setShowHide(subtitleText, isEmpty)
            BindingAdapters.setShowHide(stationList, isNotEmpty)
            BindingAdapters.setShowHide(container, isSuccess)
        }
        if (( dirtyFlagsLocal and 0x480L) != 0L) {
            TextViewBindingAdapter.setText(footerText,regionName)
        }
        // 0x600 is the resource bit or a full invalidate; the loading overlay gets the general
        // resource, not the pickup stations one.
        if ((dirtyFlagsLocal and 0x600L) != 0L) {
            defaultStateLoadingOverlay.setResource(resource)
        }
        // Only a full invalidate installs the confirm click callback and turns off the station
        // list's item animator.
        if ((dirtyFlagsLocal and 0x400L) != 0L) {
            confirmButton.setOnClickListener(mCallback128)
            stationList.setItemAnimator(null)
        }
        if((dirtyFlagsLocal and 0x408L) != 0L) {
            RecyclerViewBindingAdapters.setAdapter(stationList, adapterData)
        }
        // 0x420 is the decoration bit or a full invalidate, and each such pass calls
        // addItemDecoration again with the current decoration.
        if ((dirtyFlagsLocal and 0x420L) != 0L) {
            stationList.addItemDecoration(itemDecoration!!)
        }
        // Runs after the values above are pushed into the includes, so their own bindings apply
        // them in this same pass.
        executeBindingsOn(defaultStateView)
        executeBindingsOn(defaultStateLoadingOverlay)
    }

   val mCallback128 : PositionClickListener

    /**
     * Runs last, after both included bindings are registered, and creates mCallback128 before
     * invalidateAll queues the first rebind that installs it.
     */
    init{
        rootLayout.setTag(null)
        icon.setTag(null)
        confirmButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        emptyText.setTag(null)
        footerText.setTag(null)
        stationList.setTag(null)
        container.setTag(null)


        setRootTag(root)
        mCallback128 = PositionClickListener(this, 1)
        invalidateAll()
    }


}
